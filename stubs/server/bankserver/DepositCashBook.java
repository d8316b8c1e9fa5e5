// Part of the stand-in for the bank's server, which cannot be had: deposit rates, notices, cash points.
package bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The deposit rates (理财业务), the notices given on notice deposits, the withdrawal points of the
 * agent-assisted withdrawal (助农取款) with their cities and counties, the customers' common
 * points, and the card-less withdrawal bookings (无卡取款). Seeded from the data file's deprate,
 * area, merchant and savedmer lines (format at the file's top); what the customers do while the
 * server runs is kept here.
 */
final class DepositCashBook {
    /** A deposit term: the app's code (M3 .. Y5, D1, D7, Z7; CUR the current rate), its name, rate in percent. */
    static final class Rate {
        String code, name, rate;
        int months;
    }

    /** A notice given on a notice deposit: amount and draw date; status 通知, 已撤销 or 已支取. */
    static final class Notice {
        String noticeNb, account, subAcct, noticeDt, drawDt, status;
        BigDecimal amount;
    }

    /** A city (parent empty) or a county of a city. */
    static final class Area {
        String id, name, parent;
    }

    /** A withdrawal point: an agent who pays out cash against the customer's account. */
    static final class Merchant {
        String node, name, contact, cityId, countyId, address;
    }

    /** A card-less withdrawal booking: its number, amount, fee, last day (yyyyMMdd) and memo. */
    static final class Booking {
        String resid, owner, account, date, expDt, memo;
        BigDecimal amount, fee;
    }

    final Map<String, Rate> rates = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Area> areas = new ArrayList<>();
    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    /** Customer number to the nodes of the common points, in the order saved. */
    final Map<String, List<String>> saved = new LinkedHashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    private int noticeCounter;

    /** Reads one data-file line of a kind this book holds (f[0] is the kind). */
    void read(Bank bank, String[] f) {
        switch (f[0]) {
            case "deprate" -> {
                Rate r = new Rate();
                r.code = f[1]; r.name = f[2]; r.months = Integer.parseInt(f[3]); r.rate = f[4];
                new BigDecimal(r.rate);
                rates.put(r.code, r);
            }
            case "area" -> {
                Area a = new Area();
                a.id = f[1]; a.name = f[2]; a.parent = f[3];
                areas.add(a);
            }
            case "merchant" -> {
                Merchant m = new Merchant();
                m.node = f[1]; m.name = f[2]; m.contact = f[3]; m.cityId = f[4]; m.countyId = f[5]; m.address = f[6];
                merchants.put(m.node, m);
            }
            default -> { // savedmer
                if (!bank.customers.containsKey(f[1])) throw new IllegalArgumentException("unknown customer " + f[1]);
                if (!merchants.containsKey(f[2])) throw new IllegalArgumentException("unknown merchant " + f[2]);
                savedOf(f[1]).add(f[2]);
            }
        }
    }

    /** The customer's common points (a live list). */
    List<String> savedOf(String customer) {
        return saved.computeIfAbsent(customer, k -> new ArrayList<>());
    }

    /** A fresh notice number. */
    String nextNoticeNb() {
        return String.format("TZ%06d", ++noticeCounter);
    }

    /** What the deposit's notices still in force add up to. */
    BigDecimal noticed(Bank.SubAccount d) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Notice n : notices) {
            if (n.account.equals(d.account) && n.subAcct.equals(d.number) && n.status.equals("通知")) sum = sum.add(n.amount);
        }
        return sum;
    }

    /** What the account's bookings not yet expired add up to (kept back from its balance). */
    BigDecimal booked(String account, String today) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Booking b : bookings) {
            if (b.account.equals(account) && b.expDt.compareTo(today) >= 0) sum = sum.add(b.amount);
        }
        return sum;
    }
}
