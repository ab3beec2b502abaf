// A stand-in for the SMS gateway that the SMS client talks to, for development and tests.
// It keeps accounts, credit, messages, inboxes and schedules in memory and listens on localhost only.
// Start it from the repository root:  java stubs/SmsGateway.java <port> [accounts-file]
// (the accounts file defaults to stubs/accounts.txt, one account a line: username password credit).
//
// Protocol: every request is a POST with a form-encoded (UTF-8) body that always carries
// username and password; recipients are repeated "to" parameters. The answer is text/plain UTF-8:
// a first line "OK" or "ERROR<tab>text", then one line per row with tab-separated fields, in which
// backslash, tab, CR and newline are written as \\, \t, \r and \n.
//   /account                                          -> OK when the account is known
//   /credit                                           -> OK, then the credit ("9.85")
//   /send      sender, to..., text                    -> OK, then per recipient: ref, number, time
//   /wap       sender, to..., url, caption            -> OK, then per recipient: ref, number, time
//   /status    ref                                    -> OK, then: sender, delivered time, status, cost
//   /inbox     number                                 -> OK, then per message: id, sender, time, body
//   /inbox/delete     number, id                      -> OK
//   /schedule  sender, to..., text, day, month, year, hour, minute -> OK, then the schedule id
//   /schedule/modify  id, day, month, year, hour, minute          -> OK
//   /schedule/delete  id                              -> OK
//   /schedule/pending, /schedule/sent                 -> OK, then per schedule: id, numbers
//                                                        (comma-joined), text, time "dd/MM/yyyy HH:mm"
// A text costs 0.05 per part of 160 characters per recipient, a WAP push 0.05 per recipient; a send or
// schedule is refused as a whole when the credit left after the pending schedules does not cover it.
// Inboxes are open to every known account (the stub does not know who owns a number).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmsGateway
{
    static final BigDecimal PART_PRICE = new BigDecimal("0.05");
    static final int PART_LENGTH = 160;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter SCHEDULE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final Set<String> PATHS = Set.of("/account", "/credit", "/send", "/wap", "/status", "/inbox",
            "/inbox/delete", "/schedule", "/schedule/modify", "/schedule/delete", "/schedule/pending", "/schedule/sent");
    // References and schedule ids: start time in base 36 plus a counter, so they stay unique across restarts.
    static final String ID_PREFIX = Long.toString(System.currentTimeMillis(), 36) + "-";
    static long id_counter = 0;

    static class Account
    {
        String password;
        BigDecimal credit;
    }

    static class Message
    {
        String ref, owner, sender, recipient, text, status;
        LocalDateTime time;
        BigDecimal cost;
    }

    static class Schedule
    {
        String id, owner, sender, text;
        List<String> to;
        LocalDateTime when;
        BigDecimal cost_each;
    }

    static final Map<String, Account> accounts = new HashMap<>();
    static final Map<String, Message> messages = new HashMap<>();
    static final Map<String, List<Message>> inboxes = new HashMap<>();
    static final List<Schedule> pending = new ArrayList<>();
    static final List<Schedule> sent = new ArrayList<>();

    public static void main(String[] args) throws IOException
    {
        if (args.length < 1)
        {
            System.err.println("Usage: java stubs/SmsGateway.java <port> [accounts-file]");
            System.exit(2);
        }
        for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/accounts.txt")))
        {
            String[] fields = line.trim().split("\\s+");
            if (line.trim().isEmpty() || line.trim().startsWith("#") || fields.length != 3)
            {
                continue;
            }
            Account account = new Account();
            account.password = fields[1];
            account.credit = new BigDecimal(fields[2]);
            accounts.put(fields[0], account);
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SmsGateway::exchange);
        server.start();
        System.out.println("SMS gateway stub on http://localhost:" + port + " with " + accounts.size() + " accounts");
    }

    static void exchange(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath();
        String answer;
        int code = 200;
        if (!ex.getRequestMethod().equals("POST"))
        {
            code = 405;
            answer = "ERROR\tUse POST";
        }
        else if (!PATHS.contains(path))
        {
            code = 404;
            answer = "ERROR\tUnknown request: " + escape(path);
        }
        else
        {
            try
            {
                answer = handle(path, parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            catch (IllegalArgumentException e)
            {
                answer = "ERROR\t" + escape(e.getMessage());
            }
        }
        byte[] bytes = (answer + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody())
        {
            out.write(bytes);
        }
    }

    static synchronized String handle(String path, Map<String, List<String>> p)
    {
        release_due_schedules();
        String user = one(p, "username");
        Account account = accounts.get(user);
        if (account == null || !account.password.equals(one(p, "password")))
        {
            throw new IllegalArgumentException("Wrong user name or password");
        }
        switch (path)
        {
            case "/account":
                return "OK";
            case "/credit":
                return "OK\n" + money(account.credit);
            case "/send":
            case "/wap":
            {
                String sender = need(p, "sender");
                List<String> to = numbers(p);
                boolean wap = path.equals("/wap");
                String text = wap ? need(p, "caption") + " " + need(p, "url") : need(p, "text");
                BigDecimal each = PART_PRICE.multiply(BigDecimal.valueOf(wap ? 1 : parts(text)));
                check_credit(user, each.multiply(BigDecimal.valueOf(to.size())));
                StringBuilder out = new StringBuilder("OK");
                for (String number : to)
                {
                    Message m = deliver(user, sender, number, text, each, LocalDateTime.now());
                    out.append('\n').append(row(m.ref, number, m.time.format(TIME)));
                }
                return out.toString();
            }
            case "/status":
            {
                String ref = need(p, "ref");
                Message m = messages.get(ref);
                if (m == null || !m.owner.equals(user))
                {
                    throw new IllegalArgumentException("Unknown message reference: " + ref);
                }
                return "OK\n" + row(m.sender, m.time.format(TIME), m.status, money(m.cost));
            }
            case "/inbox":
            {
                StringBuilder out = new StringBuilder("OK");
                for (Message m : inboxes.getOrDefault(need(p, "number"), List.of()))
                {
                    out.append('\n').append(row(m.ref, m.sender, m.time.format(TIME), m.text));
                }
                return out.toString();
            }
            case "/inbox/delete":
            {
                String number = need(p, "number");
                String id = need(p, "id");
                if (!inboxes.getOrDefault(number, new ArrayList<>()).removeIf(m -> m.ref.equals(id)))
                {
                    throw new IllegalArgumentException("No message " + id + " in the inbox of " + number);
                }
                return "OK";
            }
            case "/schedule":
            {
                Schedule s = new Schedule();
                s.owner = user;
                s.sender = need(p, "sender");
                s.to = numbers(p);
                s.text = need(p, "text");
                s.when = future_time(p);
                s.cost_each = PART_PRICE.multiply(BigDecimal.valueOf(parts(s.text)));
                check_credit(user, s.cost_each.multiply(BigDecimal.valueOf(s.to.size())));
                s.id = next_id();
                pending.add(s);
                return "OK\n" + s.id;
            }
            case "/schedule/modify":
            {
                Schedule s = pending_schedule(user, need(p, "id"));
                s.when = future_time(p);
                return "OK";
            }
            case "/schedule/delete":
                pending.remove(pending_schedule(user, need(p, "id")));
                return "OK";
            default:
            {
                StringBuilder out = new StringBuilder("OK");
                for (Schedule s : path.equals("/schedule/pending") ? pending : sent)
                {
                    if (s.owner.equals(user))
                    {
                        out.append('\n').append(row(s.id, String.join(",", s.to), s.text, s.when.format(SCHEDULE_TIME)));
                    }
                }
                return out.toString();
            }
        }
    }

    // Schedules whose time has come are sent: messages created, credit charged, moved to the sent list.
    static void release_due_schedules()
    {
        LocalDateTime now = LocalDateTime.now();
        for (Iterator<Schedule> it = pending.iterator(); it.hasNext(); )
        {
            Schedule s = it.next();
            if (!s.when.isAfter(now))
            {
                for (String number : s.to)
                {
                    deliver(s.owner, s.sender, number, s.text, s.cost_each, s.when);
                }
                it.remove();
                sent.add(s);
            }
        }
    }

    static Message deliver(String owner, String sender, String number, String text, BigDecimal cost, LocalDateTime time)
    {
        Message m = new Message();
        m.ref = next_id();
        m.owner = owner;
        m.sender = sender;
        m.recipient = number;
        m.text = text;
        m.time = time;
        m.status = "Delivered";
        m.cost = cost;
        accounts.get(owner).credit = accounts.get(owner).credit.subtract(cost);
        messages.put(m.ref, m);
        inboxes.computeIfAbsent(number, n -> new ArrayList<>()).add(m);
        return m;
    }

    // The credit still free: the account's credit less what its pending schedules will cost.
    static void check_credit(String user, BigDecimal cost)
    {
        BigDecimal free = accounts.get(user).credit;
        for (Schedule s : pending)
        {
            if (s.owner.equals(user))
            {
                free = free.subtract(s.cost_each.multiply(BigDecimal.valueOf(s.to.size())));
            }
        }
        if (cost.compareTo(free) > 0)
        {
            throw new IllegalArgumentException("Not enough credit: this costs $" + money(cost) + ", available $" + money(free));
        }
    }

    static Schedule pending_schedule(String user, String id)
    {
        for (Schedule s : pending)
        {
            if (s.id.equals(id) && s.owner.equals(user))
            {
                return s;
            }
        }
        throw new IllegalArgumentException("No pending schedule " + id);
    }

    static LocalDateTime future_time(Map<String, List<String>> p)
    {
        LocalDateTime when;
        try
        {
            when = LocalDateTime.of(Integer.parseInt(need(p, "year").trim()), Integer.parseInt(need(p, "month").trim()),
                    Integer.parseInt(need(p, "day").trim()), Integer.parseInt(need(p, "hour").trim()),
                    Integer.parseInt(need(p, "minute").trim()));
        }
        catch (NumberFormatException | DateTimeException e)
        {
            throw new IllegalArgumentException("The scheduled date or time does not exist");
        }
        if (!when.isAfter(LocalDateTime.now()))
        {
            throw new IllegalArgumentException("The scheduled time " + when.format(SCHEDULE_TIME) + " is not in the future");
        }
        return when;
    }

    static List<String> numbers(Map<String, List<String>> p)
    {
        List<String> to = new ArrayList<>();
        for (String number : p.getOrDefault("to", List.of()))
        {
            if (!number.trim().matches("\\+?[0-9]{1,19}"))
            {
                throw new IllegalArgumentException("Invalid recipient number: " + number);
            }
            to.add(number.trim());
        }
        if (to.isEmpty())
        {
            throw new IllegalArgumentException("No recipients");
        }
        return to;
    }

    static int parts(String text)
    {
        return Math.max(1, (text.length() + PART_LENGTH - 1) / PART_LENGTH);
    }

    static synchronized String next_id()
    {
        return ID_PREFIX + (++id_counter);
    }

    static String money(BigDecimal amount)
    {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String one(Map<String, List<String>> p, String name)
    {
        List<String> values = p.get(name);
        return values == null ? "" : values.get(0);
    }

    static String need(Map<String, List<String>> p, String name)
    {
        String value = one(p, name);
        if (value.isEmpty())
        {
            throw new IllegalArgumentException("Missing parameter: " + name);
        }
        return value;
    }

    static Map<String, List<String>> parse(String body)
    {
        Map<String, List<String>> p = new HashMap<>();
        for (String pair : body.split("&"))
        {
            if (!pair.isEmpty())
            {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                p.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>()).add(value);
            }
        }
        return p;
    }

    static String row(String... fields)
    {
        List<String> escaped = new ArrayList<>();
        for (String field : fields)
        {
            escaped.add(escape(field));
        }
        return String.join("\t", escaped);
    }

    static String escape(String s)
    {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
    }
}
