// Stand-in for the server's console: starts a Server on ./plugins, then runs a tick after each line it reads.
package org.bukkit;

import java.io.File;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Console {

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"));
		server.start(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" ", 3);
			Player player = server.getPlayer(words[0]);
			try {
				if (words[0].equals("join") && words.length > 1) {
					server.join(words[1], words.length > 2 ? UUID.fromString(words[2]) : null);
				} else if (player != null && words.length > 1 && words[1].startsWith("/")) {
					player.chat(line.substring(words[0].length() + 1));
				} else if (player != null && words.length > 2 && words[1].equals("click")) {
					server.click(player, Integer.parseInt(words[2]));
				} else if (!line.isEmpty()) {
					server.dispatchCommand(server.getConsoleSender(), line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			server.tick();
		}
	}
}
