// Part of the stand-in for the bank's server, which cannot be had: loans, ocean cards, share capital.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loan side of the bank: loans (personal, 便民卡 and 大海卡 loans) with their repayments, the
 * credit lines of 大海卡 cards, and share-capital (股金) accounts with their share movements and
 * dividends. Seeded from the data file's loan, loanpay, oceancard, stock, stocktran and dividend
 * lines (format at the file's top); repayments made while the server runs are added here.
 */
final class LoanBook {
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    static final class Loan {
        String number, owner, kind, typeCode, typeName, contract, repayAcct, branch, card;
        BigDecimal amount, rate, owed, unsettled;
        LocalDate provDate;
        int term;
        final List<Payment> payments = new ArrayList<>();

        BigDecimal repaidCapital() {
            BigDecimal sum = BigDecimal.ZERO.setScale(2);
            for (Payment p : payments) sum = sum.add(p.capital);
            return sum;
        }

        BigDecimal balance() {
            return amount.subtract(repaidCapital());
        }

        BigDecimal interestDue() {
            return owed.add(unsettled);
        }

        LocalDate dueDate() {
            return provDate.plusMonths(term);
        }

        /** Capital of term k (1-based) under equal-principal repayment; the last term takes the rest. */
        BigDecimal termCapital(int k) {
            BigDecimal each = amount.divide(BigDecimal.valueOf(term), 2, RoundingMode.HALF_UP);
            return k < term ? each : amount.subtract(each.multiply(BigDecimal.valueOf(term - 1)));
        }

        /** Capital scheduled up to and including term k. */
        BigDecimal capitalThrough(int k) {
            BigDecimal sum = BigDecimal.ZERO.setScale(2);
            for (int i = 1; i <= k; i++) sum = sum.add(termCapital(i));
            return sum;
        }

        /** Interest of term k: one month's interest on the capital left before it. */
        BigDecimal termInterest(int k) {
            return amount.subtract(capitalThrough(k - 1)).multiply(rate)
                    .divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP);
        }

        /** Takes a repayment: interest first (owed, then unsettled), the rest off the capital. */
        Payment repay(LocalDate date, BigDecimal total, String fromAcct, String mode) {
            BigDecimal left = total;
            BigDecimal fromOwed = left.min(owed);
            owed = owed.subtract(fromOwed);
            left = left.subtract(fromOwed);
            BigDecimal fromUnsettled = left.min(unsettled);
            unsettled = unsettled.subtract(fromUnsettled);
            left = left.subtract(fromUnsettled);
            return record(date, left.min(balance()), fromOwed.add(fromUnsettled), fromAcct, mode);
        }

        /** Adds a repayment of that capital and interest to the loan's history. */
        Payment record(LocalDate date, BigDecimal capital, BigDecimal interest, String fromAcct, String mode) {
            Payment p = new Payment();
            p.date = date;
            p.capital = capital;
            p.interest = interest;
            p.fromAcct = fromAcct;
            p.mode = mode;
            payments.add(p);
            return p;
        }
    }

    static final class Payment {
        LocalDate date;
        BigDecimal capital, interest;
        String fromAcct, mode;

        BigDecimal total() {
            return capital.add(interest);
        }
    }

    static final class OceanCard {
        String card, interestType;
        BigDecimal limit, rate;
        LocalDate start, due;
    }

    static final class StockAccount {
        String number, owner, merchAcct, branch;
        LocalDate openDate;
        final List<StockTran> trans = new ArrayList<>();
        final List<Dividend> dividends = new ArrayList<>();

        /** Shares held at the end of the day (all movements when day is null). */
        BigDecimal sharesAt(LocalDate day) {
            BigDecimal sum = BigDecimal.ZERO.setScale(2);
            for (StockTran t : trans) if (day == null || !t.date.isAfter(day)) sum = sum.add(t.shares);
            return sum;
        }
    }

    static final class StockTran {
        LocalDate date;
        BigDecimal shares, amount;
        String remark;
    }

    static final class Dividend {
        LocalDate date;
        String year;
        BigDecimal addRatio, cashRatio;
    }

    final Map<String, Loan> loans = new LinkedHashMap<>();
    final Map<String, OceanCard> oceanCards = new LinkedHashMap<>();
    final Map<String, StockAccount> stocks = new LinkedHashMap<>();

    /** Reads one data-file line of a kind this book holds (f[0] is the kind). */
    void read(Bank bank, String[] f) {
        switch (f[0]) {
            case "loan" -> {
                Loan l = new Loan();
                l.number = f[1]; l.owner = f[2]; l.kind = f[3]; l.typeCode = f[4]; l.typeName = f[5];
                l.contract = f[6]; l.amount = money(f[7]); l.rate = new BigDecimal(f[8]);
                l.provDate = day(f[9]); l.term = Integer.parseInt(f[10]);
                l.repayAcct = f[11]; l.branch = f[12]; l.card = f[13];
                l.owed = money(f[14]); l.unsettled = money(f[15]);
                if (!bank.customers.containsKey(l.owner)) throw new IllegalArgumentException("unknown owner " + l.owner);
                if (!l.kind.matches("personal|conv|ocean")) throw new IllegalArgumentException("unknown loan kind " + l.kind);
                if (!l.kind.equals("personal") && !bank.accounts.containsKey(l.card)) throw new IllegalArgumentException("unknown card " + l.card);
                loans.put(l.number, l);
            }
            case "loanpay" -> {
                Loan l = loans.get(f[1]);
                if (l == null) throw new IllegalArgumentException("unknown loan " + f[1]);
                Payment p = new Payment();
                p.date = day(f[2]); p.capital = money(f[3]); p.interest = money(f[4]);
                p.fromAcct = f[5]; p.mode = f[6];
                l.payments.add(p);
            }
            case "oceancard" -> {
                OceanCard c = new OceanCard();
                c.card = f[1]; c.limit = money(f[2]); c.start = day(f[3]);
                c.due = day(f[4]); c.interestType = f[5]; c.rate = new BigDecimal(f[6]);
                if (!bank.accounts.containsKey(c.card)) throw new IllegalArgumentException("unknown card " + c.card);
                oceanCards.put(c.card, c);
            }
            case "stock" -> {
                StockAccount s = new StockAccount();
                s.number = f[1]; s.owner = f[2]; s.merchAcct = f[3]; s.openDate = day(f[4]); s.branch = f[5];
                if (!bank.customers.containsKey(s.owner)) throw new IllegalArgumentException("unknown owner " + s.owner);
                stocks.put(s.number, s);
            }
            case "stocktran" -> {
                StockAccount s = stocks.get(f[1]);
                if (s == null) throw new IllegalArgumentException("unknown stock account " + f[1]);
                StockTran t = new StockTran();
                t.date = day(f[2]); t.shares = money(f[3]); t.amount = money(f[4]); t.remark = f[5];
                s.trans.add(t);
            }
            case "dividend" -> {
                StockAccount s = stocks.get(f[1]);
                if (s == null) throw new IllegalArgumentException("unknown stock account " + f[1]);
                Dividend d = new Dividend();
                d.date = day(f[2]); d.year = f[3]; d.addRatio = new BigDecimal(f[4]); d.cashRatio = new BigDecimal(f[5]);
                s.dividends.add(d);
            }
            default -> throw new IllegalArgumentException("unknown record kind " + f[0]);
        }
    }

    /** The customer's loans of one kind (all kinds when kind is null), in data-file order. */
    List<Loan> loansOf(Bank.Customer c, String kind) {
        List<Loan> list = new ArrayList<>();
        for (Loan l : loans.values()) {
            if (l.owner.equals(c.id) && (kind == null || l.kind.equals(kind))) list.add(l);
        }
        return list;
    }

    /** The loans of one kind drawn on the card, in data-file order. */
    List<Loan> loansOnCard(String card, String kind) {
        List<Loan> list = new ArrayList<>();
        for (Loan l : loans.values()) if (l.kind.equals(kind) && l.card.equals(card)) list.add(l);
        return list;
    }

    /**
     * A seed date: yyyyMMdd, or a sign, a whole number and a unit d, m or y relative to the day the
     * data file is read (-3m, +10d, -1y).
     */
    static LocalDate day(String text) {
        if (!text.startsWith("+") && !text.startsWith("-")) return LocalDate.parse(text, DAY);
        long n = Long.parseLong(text.substring(0, text.length() - 1).replace("+", ""));
        LocalDate today = LocalDate.now();
        return switch (text.charAt(text.length() - 1)) {
            case 'd' -> today.plusDays(n);
            case 'm' -> today.plusMonths(n);
            case 'y' -> today.plusYears(n);
            default -> throw new IllegalArgumentException("bad date unit in " + text);
        };
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s.strip()).setScale(2, RoundingMode.HALF_UP);
    }
}
