// Stand-in for the app's chat socket: Engine.IO v4 long-polling at /socket.io/ (no websocket
// upgrade) carrying Socket.IO v5 packets, with the chat events the app emits (networkcall/socket).
// Messages live in the store's "chats" table; a sent message is pushed to the recipient's sockets.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static standin.StandInServer.store;

final class SocketIo extends StandInServer.Api {
    static final long PING_INTERVAL = 10000, PING_TIMEOUT = 10000;
    static final Map<String, Session> sessions = new ConcurrentHashMap<>();

    static final class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final String socketId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile String nsp; // the connected namespace, null until "40"
        volatile long userId, companyId, lastPing = System.currentTimeMillis(), lastSeen = lastPing;
        volatile boolean polling;
    }

    static void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = new java.util.HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(p.substring(0, i), StandInServer.decode(p.substring(i + 1)));
        }
        if (!"polling".equals(q.get("transport"))) {
            text(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        String sid = q.get("sid");
        if (sid == null) {
            purge();
            Session s = new Session();
            sessions.put(s.sid, s);
            // The handshake offers an empty upgrades list, so clients stay on long-polling here. A
            // standard Engine.IO v4 server normally offers "websocket" as an upgrade.
            text(ex, 200, "0" + obj("sid", s.sid, "upgrades", new String[0], "pingInterval", PING_INTERVAL,
                    "pingTimeout", PING_TIMEOUT, "maxPayload", 1000000));
            return;
        }
        Session s = sessions.get(sid);
        if (s == null) {
            text(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        s.lastSeen = System.currentTimeMillis();
        if ("POST".equals(ex.getRequestMethod())) {
            String body = new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            // Only message (4), close (1) and ping (2) packets are acted on, and a client pong (3)
            // is ignored. Engine.IO v4 closes a session whose pong misses pingTimeout, but here a
            // session ends only through close or purge. A ping from the client also gets a pong,
            // the Engine.IO v3 direction, whereas in v4 the server sends the pings.
            for (String packet : body.split("\u001e")) {
                if (packet.startsWith("4")) onPacket(s, packet.substring(1));
                else if (packet.startsWith("1")) close(s);
                else if (packet.startsWith("2")) s.out.add("3" + packet.substring(1));
            }
            text(ex, 200, "ok");
            return;
        }
        // Long poll: wait for queued packets, or send a ping when one is due.
        s.polling = true;
        try {
            List<String> packets = new ArrayList<>();
            while (packets.isEmpty()) {
                long wait = Math.max(0, s.lastPing + PING_INTERVAL - System.currentTimeMillis());
                String first = s.out.poll(wait, TimeUnit.MILLISECONDS);
                if (first != null) packets.add(first);
                s.out.drainTo(packets);
                if (System.currentTimeMillis() >= s.lastPing + PING_INTERVAL) {
                    packets.add("2");
                    s.lastPing = System.currentTimeMillis();
                }
                if (!sessions.containsKey(s.sid)) packets.add("1");
            }
            text(ex, 200, String.join("\u001e", packets));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            s.polling = false;
            s.lastSeen = System.currentTimeMillis();
        }
    }

    static void text(HttpExchange ex, int status, String body) throws IOException {
        StandInServer.send(ex, status, body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
    }

    /** Drops sessions whose client stopped polling. */
    static void purge() {
        long now = System.currentTimeMillis();
        for (Session s : sessions.values())
            if (!s.polling && now - s.lastSeen > PING_INTERVAL + PING_TIMEOUT) close(s);
    }

    static void close(Session s) {
        if (sessions.remove(s.sid) != null && s.userId != 0) onlineStatus();
    }

    /** One Socket.IO packet: type digit, "/nsp," unless "/", ack id, JSON data. */
    static void onPacket(Session s, String p) {
        // Only connect (0), disconnect (1) and event (2) packets are handled. Ack, error and
        // binary packets (types 3 to 6) are ignored, and any payload sent with a connect packet,
        // such as auth data, is discarded.
        if (p.isEmpty()) return;
        char type = p.charAt(0);
        int i = 1;
        String nsp = "/";
        if (i < p.length() && p.charAt(i) == '/') {
            int c = p.indexOf(',', i);
            nsp = c < 0 ? p.substring(i) : p.substring(i, c);
            i = c < 0 ? p.length() : c + 1;
        }
        int j = i;
        while (j < p.length() && Character.isDigit(p.charAt(j))) j++;
        String ack = p.substring(i, j), data = p.substring(j);
        String prefix = "/".equals(nsp) ? "" : nsp + ",";
        if (type == '0') {
            // A session holds one namespace, so a second connect replaces the first. Socket.IO
            // instead keeps several namespaces open over one Engine.IO connection.
            s.nsp = nsp;
            s.out.add("40" + prefix + obj("sid", s.socketId));
        } else if (type == '1') {
            s.nsp = null;
            if (s.userId != 0) onlineStatus();
        } else if (type == '2') {
            JsonArray a = JsonParser.parseString(data).getAsJsonArray();
            String name = a.get(0).getAsString();
            JsonObject d = a.size() > 1 && a.get(1).isJsonObject() ? a.get(1).getAsJsonObject() : new JsonObject();
            JsonObject reply;
            synchronized (store) {
                reply = event(s, name, d);
            }
            if (!Boolean.getBoolean("standin.quiet")) System.out.println("SOCKET " + name + " -> " + num(reply, "res"));
            if (!ack.isEmpty()) {
                JsonArray args = new JsonArray();
                args.add(reply);
                s.out.add("43" + prefix + ack + args);
            }
        }
    }

    /** Pushes an event to every connected socket of the user. */
    static void emit(long userId, String name, JsonElement data) {
        emit(userId, name, data, null);
    }

    /** Pushes an event to every connected socket of the user but one (the socket that sent what it echoes). */
    static void emit(long userId, String name, JsonElement data, Session except) {
        for (Session s : sessions.values())
            if (s != except && s.nsp != null && (userId == 0 || s.userId == userId)) {
                JsonArray a = new JsonArray();
                a.add(name);
                a.add(data);
                s.out.add("42" + ("/".equals(s.nsp) ? "" : s.nsp + ",") + a);
            }
    }

    static boolean online(long userId) {
        for (Session s : sessions.values()) if (s.nsp != null && s.userId == userId) return true;
        return false;
    }

    static void onlineStatus() {
        JsonArray list = new JsonArray();
        for (Session s : sessions.values())
            if (s.nsp != null && s.userId != 0) list.add(obj("user_id", s.userId, "socket_id", s.socketId));
        JsonObject o = ok(list);
        emit(0, "OnlineStatus", o);
    }

    /** A user as a chat contact (to_user_id is the contact). */
    static JsonObject contact(long me, long other) {
        JsonObject u = store.find("users", "user_id", other);
        JsonObject c = obj("to_user_id", other, "from_user_id", me, "first_name", str(u, "first_name"),
                "last_name", str(u, "last_name"), "role_id", num(u, "role_id"), "profile_logo", str(u, "profile_logo"),
                "is_online", online(other) ? 1 : 0);
        return c;
    }

    static boolean between(JsonObject m, long a, long b) {
        long f = num(m, "from_user_id"), t = num(m, "to_user_id");
        return (f == a && t == b) || (f == b && t == a);
    }

    /** The conversation row that user me sees for other: the contact with the last message. */
    static JsonObject conversation(long me, long other) {
        JsonObject c = contact(me, other);
        List<JsonObject> msgs = store.where("chats", m -> between(m, me, other));
        msgs.sort(Comparator.comparingLong(m -> num(m, "chat_id")));
        if (!msgs.isEmpty()) merge(c, msgs.get(msgs.size() - 1), "from_user_id", "to_user_id", "is_read");
        c.addProperty("unread_message", store.where("chats", m -> num(m, "from_user_id") == other
                && num(m, "to_user_id") == me && num(m, "is_read") == 0).size());
        return c;
    }

    static JsonObject event(Session s, String name, JsonObject d) {
        long me = d.has("from_user_id") ? num(d, "from_user_id") : d.has("user_id") ? num(d, "user_id") : s.userId;
        long other = num(d, "to_user_id");
        switch (name) {
            case "UserInfo": {
                s.userId = num(d, "user_id");
                s.companyId = num(d, "company_id");
                onlineStatus();
                return ok("Connected", null);
            }
            case "GetAllUsers": {
                String search = str(d, "search").toLowerCase();
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject u : store.where("users", "company_id", num(d, "company_id"))) {
                    String full = (str(u, "first_name") + " " + str(u, "last_name")).toLowerCase();
                    if (num(u, "user_id") != me && full.contains(search)) all.add(contact(me, num(u, "user_id")));
                }
                long per = Math.max(1, num(d, "PageRecord")), page = Math.max(1, num(d, "PageNo"));
                JsonObject o = ok(list(all.subList((int) Math.min(all.size(), (page - 1) * per), (int) Math.min(all.size(), page * per))));
                o.addProperty("count", all.size());
                return o;
            }
            case "GetChatUsers": {
                java.util.Set<Long> others = new java.util.LinkedHashSet<>();
                for (JsonObject m : store.table("chats")) {
                    if (num(m, "from_user_id") == me) others.add(num(m, "to_user_id"));
                    if (num(m, "to_user_id") == me) others.add(num(m, "from_user_id"));
                }
                List<JsonObject> rows = new ArrayList<>();
                for (long o : others) rows.add(conversation(me, o));
                rows.sort(Comparator.comparingLong((JsonObject m) -> num(m, "chat_id")).reversed());
                return ok(list(rows));
            }
            case "GetChatHistory": {
                List<JsonObject> msgs = store.where("chats", m -> between(m, me, other));
                msgs.sort(Comparator.comparingLong((JsonObject m) -> num(m, "chat_id")).reversed());
                long before = num(d, "chat_id"), per = Math.max(1, num(d, "PageRecord"));
                JsonArray page = new JsonArray();
                for (JsonObject m : msgs) if ((before == 0 || num(m, "chat_id") < before) && page.size() < per) page.add(m.deepCopy());
                JsonObject o = ok(page);
                o.addProperty("count", msgs.size());
                return o;
            }
            case "SendMessage": {
                if (store.find("users", "user_id", other) == null) return err("User not found.");
                JsonObject m = merge(new JsonObject(), d);
                m.addProperty("chat_id", store.newId());
                m.addProperty("created_by", me);
                m.addProperty("created_date", String.valueOf(System.currentTimeMillis() / 1000));
                m.addProperty("is_read", 0);
                store.table("chats").add(m);
                emit(other, "GetMessage", ok(m.deepCopy()));
                emit(other, "GetLastMessage", ok(conversation(other, me)));
                emit(me, "GetMessageToSender", ok(conversation(me, other)), s);
                return ok("Message sent.", m.deepCopy());
            }
            case "UpdateUnreadMessage": {
                for (JsonObject m : store.where("chats", m -> num(m, "from_user_id") == other && num(m, "to_user_id") == me))
                    m.addProperty("is_read", 1);
                return ok(null);
            }
            case "ConversationCount": {
                java.util.Set<Long> from = new java.util.HashSet<>();
                for (JsonObject m : store.where("chats", m -> num(m, "to_user_id") == me && num(m, "is_read") == 0))
                    from.add(num(m, "from_user_id"));
                return ok(obj("conversation_count", from.size()));
            }
            case "DeleteChat": {
                store.table("chats").removeIf(m -> between(m, me, other));
                return ok("Conversation deleted.", new JsonArray());
            }
            case "DeleteMessage": {
                JsonObject m = store.find("chats", "chat_id", num(d, "chat_id"));
                if (m == null || !between(m, me, other)) return err("Message not found.");
                store.remove("chats", "chat_id", num(m, "chat_id"));
                emit(other, "NotifiedDeleteMessage", ok(m));
                return ok("Message deleted.", m);
            }
            default:
                return err("Unknown event " + name);
        }
    }
}
