// Stand-in for Bukkit's CommandSender, the console's too. An op has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	/** Every message sent, as sent. */
	public final List<String> messages = new ArrayList<String>();
	public boolean op;
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only op counts, not Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		print(message);
	}

	/** Prints a line on standard output, without colour codes. */
	public void print(String line) {
		System.out.println(line.replaceAll("\u00A7.", ""));
	}
}
