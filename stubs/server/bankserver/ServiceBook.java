// Part of the stand-in for the bank's server, which cannot be had: sign-ups, charities, AA collections.
package bankserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cards' service sign-ups (签约管理: SMS alerts, phone payment, UnionPay online payment,
 * UnionPay transfer), the charities one can donate to (公益捐款) and the AA collections (AA收款)
 * customers start. Seeded from the data file's signup and charity lines (format at the file's
 * top); sign-ups, donations and collections made while the server runs are kept here.
 */
public final class ServiceBook {
    /** Sign-up kinds, as the app's flag: SMS alerts, phone payment, UnionPay online, UnionPay transfer; Alipay quick pay. */
    public static final String SMS = "01", PHONE = "02", ONLINE = "03", UNION = "04", ALIPAY = "05";

    /** A card's sign-up of one kind; SMS alerts carry a mobile (one sign-up per mobile), the others limits. */
    public static final class SignUp {
        public String card, kind, mobile, singleMax, dayMax, date;
    }

    /** An account one can donate to, with what it has received since the server started. */
    public static final class Charity {
        public String account, name, branch, memo;
        public BigDecimal received = BigDecimal.ZERO.setScale(2);
    }

    /** An AA collection: its starter, the total, each payer's share and the payers. */
    public static final class Collection {
        public String flowNo, owner, ownerName, ownerMobile, memo, date;
        public int totalMen;
        public BigDecimal totalAmt, aveAmt;
        public final List<Share> shares = new ArrayList<>();

        boolean allPaid() {
            for (Share s : shares) if (!s.paid) return false;
            return true;
        }
    }

    /** One payer's share of a collection: paid from payAcct on payDate, or not yet. */
    public static final class Share {
        public String name, phone, payAcct, payDate;
        public boolean paid, notified;
    }

    public final List<SignUp> signUps = new ArrayList<>();
    public final Map<String, Charity> charities = new LinkedHashMap<>();
    public final List<Collection> collections = new ArrayList<>();
    private int flowCounter;

    /** Reads one data-file line of a kind this book holds (f[0] is the kind). */
    void read(Bank bank, String[] f) {
        if (f[0].equals("signup")) {
            SignUp s = new SignUp();
            s.card = f[1]; s.kind = f[2]; s.mobile = f[3]; s.singleMax = f[4]; s.dayMax = f[5]; s.date = f[6];
            if (!bank.accounts.containsKey(s.card)) throw new IllegalArgumentException("unknown card " + s.card);
            signUps.add(s);
        } else { // charity
            Charity c = new Charity();
            c.account = f[1]; c.name = f[2]; c.branch = f[3]; c.memo = f[4];
            charities.put(c.account, c);
        }
    }

    /** The card's sign-ups of one kind, in the order made. */
    public List<SignUp> signUpsOf(String card, String kind) {
        List<SignUp> list = new ArrayList<>();
        for (SignUp s : signUps) if (s.card.equals(card) && s.kind.equals(kind)) list.add(s);
        return list;
    }

    /** A fresh collection number: "AA", today's date and a four-digit counter. */
    String nextFlowNo(String today) {
        return "AA" + today + String.format("%04d", ++flowCounter);
    }

    /** The collection of that number, or null. */
    public Collection collection(String flowNo) {
        for (Collection c : collections) if (c.flowNo.equals(flowNo)) return c;
        return null;
    }
}
