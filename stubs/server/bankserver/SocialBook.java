// Part of the stand-in for the bank's server, which cannot be had: social-security (社保) records.
package bankserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Social-security cards (bank cards that carry a pension insurance), the contribution levels of
 * each year, the contributions paid and the pension payouts. Seeded from the data file's sicard,
 * silevel, sipay and sigive lines (format at the file's top); contributions paid while the server
 * runs are added here.
 */
final class SocialBook {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    static final class Card {
        String card, name, gender, certNo, certName, areaName, orgName, flagName, insureName;
        LocalDate openDate;
        final List<Contribution> paid = new ArrayList<>();
        final List<Payout> payouts = new ArrayList<>();
    }

    static final class Level {
        String year, code, name;
        BigDecimal amount, province, city, county;

        BigDecimal subsidy() {
            return province.add(city).add(county);
        }
    }

    static final class Contribution {
        LocalDate date;
        String year, levelCode;
        BigDecimal amount, subsidy;
    }

    static final class Payout {
        String month, type, state, flag, flowNo, orderNo;
        BigDecimal amount;
    }

    final Map<String, Card> cards = new LinkedHashMap<>();
    /** Levels by year, each year's list in data-file order. */
    final Map<String, List<Level>> levels = new LinkedHashMap<>();

    /** Reads one data-file line of a kind this book holds (f[0] is the kind). */
    void read(Bank bank, String[] f) {
        switch (f[0]) {
            case "sicard" -> {
                Card c = new Card();
                c.card = f[1]; c.name = f[2]; c.gender = f[3]; c.certNo = f[4]; c.certName = f[5];
                c.areaName = f[6]; c.orgName = f[7]; c.flagName = f[8]; c.insureName = f[9];
                c.openDate = LoanBook.day(f[10]);
                if (!bank.accounts.containsKey(c.card)) throw new IllegalArgumentException("unknown card " + c.card);
                cards.put(c.card, c);
            }
            case "silevel" -> {
                Level l = new Level();
                l.year = year(f[1]); l.code = f[2]; l.name = f[3]; l.amount = LoanBook.money(f[4]);
                l.province = LoanBook.money(f[5]); l.city = LoanBook.money(f[6]); l.county = LoanBook.money(f[7]);
                levels.computeIfAbsent(l.year, y -> new ArrayList<>()).add(l);
            }
            case "sipay" -> {
                Card c = card(f[1]);
                Level l = level(year(f[3]), f[4]);
                if (l == null) throw new IllegalArgumentException("unknown level " + f[3] + "/" + f[4]);
                c.paid.add(contribution(LoanBook.day(f[2]), l));
            }
            case "sigive" -> {
                Card c = card(f[1]);
                Payout p = new Payout();
                p.month = f[2].length() == 6 ? f[2] : LoanBook.day(f[2]).format(MONTH); p.amount = LoanBook.money(f[3]); p.type = f[4]; p.state = f[5]; p.flag = f[6];
                p.flowNo = f[7]; p.orderNo = f[8];
                c.payouts.add(p);
            }
            default -> throw new IllegalArgumentException("unknown record kind " + f[0]);
        }
    }

    /** A seed year: yyyy, or a sign, a whole number and y relative to the current year (-1y). */
    private static String year(String text) {
        return text.length() == 4 ? text : String.valueOf(LoanBook.day(text).getYear());
    }

    private Card card(String number) {
        Card c = cards.get(number);
        if (c == null) throw new IllegalArgumentException("unknown social-security card " + number);
        return c;
    }

    /** The level of the year with the code, or null. */
    Level level(String year, String code) {
        for (Level l : levels.getOrDefault(year, List.of())) if (l.code.equals(code)) return l;
        return null;
    }

    /** A contribution at the level, paid on the day: the level's amount plus its subsidies. */
    static Contribution contribution(LocalDate day, Level l) {
        Contribution p = new Contribution();
        p.date = day;
        p.year = l.year;
        p.levelCode = l.code;
        p.amount = l.amount;
        p.subsidy = l.subsidy();
        return p;
    }
}
