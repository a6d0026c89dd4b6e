package me.zalvetra.selector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Holds the last known MOTD and player counts of one server, keyed by "ip:port".
 */
public class SelectorData {

	private String ip;
	private int port;
	private HashMap<String, String> motd = new HashMap<String, String>();
	private HashMap<String, Integer> playing = new HashMap<String, Integer>();
	private HashMap<String, Integer> maxPlayers = new HashMap<String, Integer>();

	public SelectorData(String ip, int port) {
		this.ip = ip;
		this.port = port;
		connect();
	}

	private void connect() {
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
			public void run() {
				// The socket has no timeout, so an unreachable host blocks this async worker
				// until the OS gives up.
				try (Socket sock = new Socket(ip, port)) {
					DataOutputStream out = new DataOutputStream(sock.getOutputStream());
					DataInputStream in = new DataInputStream(sock.getInputStream());
					// Legacy server list ping; the reply fields are separated by '§'
					out.write(0xFE);
					// Skips the reply's 0xFF and its two length bytes, which are no text.
					in.skipBytes(3);
					int b;
					StringBuffer str = new StringBuffer();
					while ((b = in.read()) != -1) {
						// Keeps only printable bytes, dropping the low bytes, 0xFF and the padding
						// from the UTF-16 reply, so the text survives as single-byte characters.
						if (b != 0 && b > 16 && b != 255 && b != 23 && b != 24) {
							str.append((char) b);
						}
					}
					// The reply splits on the section sign: online and max come last, after the MOTD and its
					// colour codes. For example, "§bA Server§3§20" gives "§bA Server", 3 and 20.
					String[] data = str.toString().split("§");
					final String serverMotd = str.substring(0, str.lastIndexOf("§" + data[data.length - 2] + "§"));
					final int onlinePlayers = Integer.parseInt(data[data.length - 2]);
					final int max = Integer.parseInt(data[data.length - 1]);
					// Writes the maps once on the main thread. This is the only place the maps are updated.
					new BukkitRunnable() {
						public void run() {
							motd.put(ip + ":" + port, serverMotd);
							playing.put(ip + ":" + port, onlinePlayers);
							maxPlayers.put(ip + ":" + port, max);
						}
					}.runTask(Main.getInstance());
				} catch (UnknownHostException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns 0 until the first ping reply has been stored.
	 */
	public int getPlayers() {
		if (playing.containsKey(ip + ":" + port)) {
			return playing.get(ip + ":" + port);
		}
		return 0;
	}

	public int getMaxPlayers() {
		if (maxPlayers.containsKey(ip + ":" + port)) {
			return maxPlayers.get(ip + ":" + port);
		}
		return 0;
	}

	public String getMotd() {
		if (motd.containsKey(ip + ":" + port)) {
			return motd.get(ip + ":" + port);
		}
		return "";
	}

}
