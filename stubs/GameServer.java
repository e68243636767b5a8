/*
 * A plain stand-in for the card game's server, not the real one: enough of the client's protocol
 * (lines of tab-separated fields) on this machine for every job of the client to run. Tables and
 * players' money are kept in memory; every request is logged.
 * Start: java stubs/GameServer.java [port]   (8686 by default, as the client's setting)
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class GameServer {
	/** Per game, its tables as "id,lock,bet,needMoney,maxMoney,nUser,maxUser". */
	static final Map<String, List<String>> rooms = new HashMap<>();
	static final Map<String, Long> players = new HashMap<>();
	static final String[] gifts = {"1,Áo thun,200000", "2,Mũ,100000", "3,Thẻ 10K,120000", "4,Thẻ 50K,600000"};

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 8686, 50, InetAddress.getLoopbackAddress());
		System.out.println("game server stand-in on " + server.getLocalSocketAddress());
		while (true) {
			final Socket socket = server.accept();
			new Thread() {
				@Override
				public void run() {
					try {
						serve(socket);
					} catch (IOException e) {
						System.out.println("closed: " + e);
					}
				}
			}.start();
		}
	}

	static List<String> tables(String game) {
		if (!rooms.containsKey(game)) {
			List<String> list = new ArrayList<>();
			for (int i = 0; i < 8; i++) list.add(table(i + 1, i == 5 ? 1 : 0, 1000L << i, i % 4));
			rooms.put(game, list);
		}
		return rooms.get(game);
	}

	static String table(int id, int lock, long bet, int nUser) {
		return id + "," + lock + "," + bet + "," + bet * 10 + "," + bet * 100 + "," + nUser + ",4";
	}

	static void serve(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
		String nick = "?", line;
		while ((line = in.readLine()) != null) {
			System.out.println(nick + " > " + line);
			String[] m = line.split("\t", -1);
			synchronized (rooms) {
				switch (m[0]) {
					case "LOGIN":
						nick = m[1].isEmpty() ? "Khach" : m[1];
						players.putIfAbsent(nick, 5000000L);
						out.println("LOGIN\t" + nick + "\t" + nick + "\t" + (1000 + players.size()) + "\t" + players.get(nick)
								+ "\t0\t1\t10\tTrang fan\t100200300\tChào " + nick + "! Chúc bạn chơi vui.");
						out.println("MAIL\tChào mừng " + nick + " đến với sân chơi.");
						out.println("MAIL\tBạn được tặng 5.000.000 Xu.");
						out.println("EVENT\tNạp thẻ cuối tuần được thêm 10%.");
						break;
					case "CREATE":
						tables(m[1]).add(table(tables(m[1]).size() + 1, 0, Long.parseLong(m[2]), 0));
						// the new list follows
					case "ROOMS":
						out.println("ROOMS\t" + String.join(";", tables(m[1])));
						break;
					case "GIFTS":
						out.println("GIFTS\t" + gifts[0] + ";" + gifts[1] + "\t" + gifts[2] + ";" + gifts[3]);
						break;
					case "TOP":
						List<String> top = new ArrayList<>(players.keySet());
						top.sort(Comparator.comparing(players::get).reversed());
						StringBuilder ranks = new StringBuilder();
						for (String p : top) ranks.append(ranks.length() > 0 ? ";" : "").append(p).append(',').append(players.get(p));
						out.println("TOP\t" + ranks);
						break;
					case "EXCHANGE":
						String[] gift = gifts[Integer.parseInt(m[1]) - 1].split(",");
						long money = players.get(nick) - Long.parseLong(gift[2]);
						if (money >= 0) {
							players.put(nick, money);
							out.println("MONEY\t" + money);
							out.println("NOTICE\tĐã đổi " + gift[1] + ".");
						} else {
							out.println("NOTICE\tKhông đủ Xu để đổi " + gift[1] + ".");
						}
						break;
					case "CARD":
						out.println("NOTICE\tThẻ " + m[1] + " chưa thanh toán: không nạp được.");
						break;
					default:
						// JOIN, AUTOJOIN, PLAYNOW, AVATAR, ADMIN: repeats what it got
						out.println("NOTICE\tĐã nhận: " + line.replace('\t', ' '));
				}
			}
		}
	}
}
