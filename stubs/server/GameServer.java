// Stand-in for a Minecraft server: answers the legacy server-list ping.
package server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {

	public static void main(String[] args) throws IOException {
		ServerSocket socket = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		byte[] reply = (args[1] + "§" + args[2] + "§" + args[3]).getBytes("UTF-16BE");
		new Thread(() -> {
			while (true) {
				try (Socket client = socket.accept()) {
					// Every 0xFE ping gets the oldest reply; real servers answering FE 01 use a
					// §1-prefixed format.
					if (client.getInputStream().read() == 0xFE) {
						DataOutputStream out = new DataOutputStream(client.getOutputStream());
						out.write(0xFF);
						out.writeShort(reply.length / 2);
						out.write(reply);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
