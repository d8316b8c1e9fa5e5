// Part of the stand-in for the bank's server, which cannot be had: the one-yuan lucky draw's state.
package bankserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The periods of the one-yuan lucky draw (一元夺宝) and the draw numbers sold in them, seeded from
 * the data file's draw and ticket records (format at its top). A period is open from its start
 * until its end or until all its numbers are sold, whichever comes first; it is then drawn: the
 * winning number is 10000001 + (the sum of the purchase times of its numbers, as HHmmss) modulo
 * the count of numbers sold. Numbers are 10000001, 10000002, ... in order of sale.
 */
public final class LuckyDraws {
    /** Price of one draw number, in yuan. */
    public static final BigDecimal PRICE = new BigDecimal("1.00");
    private static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter HHMMSS = DateTimeFormatter.ofPattern("HHmmss");
    private static final int FIRST_NUMBER = 10000001;

    public static final class Draw {
        public String id, period, name, prizeName, prizeDesc, rule;
        public BigDecimal prizePrice;
        public int totalNum, perCustomerMax;
        public LocalDateTime start, end;
        public final List<Ticket> tickets = new ArrayList<>();
        /** The winning number, null until drawn ("" when drawn with no number sold). */
        public String luckyNumber;
        public LocalDateTime drawnAt;
        String picture;

        public int sold() {
            return tickets.size();
        }

        public int need() {
            return totalNum - tickets.size();
        }

        /** The customer's numbers in this period, in order of sale. */
        public List<String> numbersOf(Bank.Customer c) {
            List<String> list = new ArrayList<>();
            for (Ticket t : tickets) if (t.owner.equals(c.id)) list.add(t.number);
            return list;
        }

        /** Whether the period is open at that time (started, not drawn). */
        public boolean open(LocalDateTime now) {
            return luckyNumber == null && !start.isAfter(now);
        }
    }

    public static final class Ticket {
        public String owner, account, number;
        public LocalDateTime boughtAt;
    }

    public final Map<String, Draw> draws = new LinkedHashMap<>();
    private final LocalDateTime seededAt = LocalDateTime.now();

    /** Reads one draw or ticket record. */
    void seed(Bank bank, String[] f) {
        switch (f[0]) {
            case "draw" -> {
                Draw d = new Draw();
                d.id = f[1]; d.period = f[2]; d.name = f[3]; d.prizeName = f[4];
                d.prizePrice = new BigDecimal(f[5]).setScale(2);
                d.totalNum = Integer.parseInt(f[6]);
                d.perCustomerMax = Integer.parseInt(f[7]);
                d.start = time(f[8]);
                d.end = time(f[9]);
                d.prizeDesc = f[10]; d.rule = f[11];
                if (!d.end.isAfter(d.start)) throw new IllegalArgumentException("END not after START");
                draws.put(d.id, d);
            }
            case "ticket" -> {
                Draw d = draws.get(f[1]);
                if (d == null) throw new IllegalArgumentException("unknown draw " + f[1]);
                Bank.Customer c = bank.customers.get(f[2]);
                if (c == null) throw new IllegalArgumentException("unknown customer " + f[2]);
                if (bank.ownedAccount(c, f[3]) == null) throw new IllegalArgumentException("account not the customer's: " + f[3]);
                int count = Integer.parseInt(f[4]);
                if (count > d.need()) throw new IllegalArgumentException("more numbers than the draw has left");
                sell(d, c, f[3], count, time(f[5]));
            }
            default -> throw new IllegalArgumentException("not a lucky-draw record: " + f[0]);
        }
    }

    /** yyyyMMddHHmmss, or +/-N with unit m, h or d relative to the time the data was read. */
    private LocalDateTime time(String text) {
        if (text.startsWith("+") || text.startsWith("-")) {
            long n = Long.parseLong(text.substring(1, text.length() - 1)) * (text.startsWith("-") ? -1 : 1);
            return switch (text.charAt(text.length() - 1)) {
                case 'm' -> seededAt.plusMinutes(n);
                case 'h' -> seededAt.plusHours(n);
                case 'd' -> seededAt.plusDays(n);
                default -> throw new IllegalArgumentException("bad time unit in " + text);
            };
        }
        return LocalDateTime.parse(text, SEED_TIME);
    }

    /** Gives the customer the next count numbers of the period; draws it when it is sold out. */
    public List<String> sell(Draw d, Bank.Customer c, String account, int count, LocalDateTime at) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Ticket t = new Ticket();
            t.owner = c.id;
            t.account = account;
            t.number = String.valueOf(FIRST_NUMBER + d.tickets.size());
            t.boughtAt = at;
            d.tickets.add(t);
            numbers.add(t.number);
        }
        if (d.need() == 0) drawNow(d, at);
        return numbers;
    }

    /** Draws every period whose end has passed. */
    public void settle(LocalDateTime now) {
        for (Draw d : draws.values()) {
            if (d.luckyNumber == null && !d.end.isAfter(now)) drawNow(d, d.end);
        }
    }

    private static void drawNow(Draw d, LocalDateTime at) {
        if (d.tickets.isEmpty()) {
            d.luckyNumber = "";
        } else {
            long sum = 0;
            for (Ticket t : d.tickets) sum += Long.parseLong(t.boughtAt.format(HHMMSS));
            d.luckyNumber = String.valueOf(FIRST_NUMBER + sum % d.tickets.size());
        }
        d.drawnAt = at;
    }

    /** The open period that started first, or null (after settling at now). */
    public Draw current(LocalDateTime now) {
        settle(now);
        Draw best = null;
        for (Draw d : draws.values()) {
            if (d.open(now) && (best == null || d.start.isBefore(best.start))) best = d;
        }
        return best;
    }

    /** The period that starts next, or null. */
    public Draw next(LocalDateTime now) {
        Draw best = null;
        for (Draw d : draws.values()) {
            if (d.start.isAfter(now) && (best == null || d.start.isBefore(best.start))) best = d;
        }
        return best;
    }

    /** The period drawn last, or null (after settling at now). */
    public Draw lastDrawn(LocalDateTime now) {
        settle(now);
        Draw best = null;
        for (Draw d : draws.values()) {
            if (d.luckyNumber != null && (best == null || d.drawnAt.isAfter(best.drawnAt))) best = d;
        }
        return best;
    }

    /** The owner of the winning number, or null. */
    public Ticket winner(Draw d) {
        for (Ticket t : d.tickets) if (t.number.equals(d.luckyNumber)) return t;
        return null;
    }

    /**
     * The prize picture as Base64 PNG (the app's prizePic): no picture of the prize can be had, so a
     * plain card in a colour of its own, made once per period.
     */
    public static String picture(Draw d) {
        if (d.picture == null) {
            BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((d.prizeName.hashCode() & 0xff) / 255f, 0.45f, 0.95f));
            g.fillRect(0, 0, 320, 160);
            g.setColor(Color.WHITE);
            g.fillRoundRect(110, 40, 100, 80, 16, 16);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                return "";
            }
            d.picture = Base64.getEncoder().encodeToString(out.toByteArray());
        }
        return d.picture;
    }
}
