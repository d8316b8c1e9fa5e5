// Part of the stand-in for the bank's server, which cannot be had: the bank's in-memory state.
package bankserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Customers, accounts and app versions, seeded from the data file (format at its top). */
public final class Bank {
    public static final class Customer {
        public String id, name, loginPwd, payPwd, mobile, nickname, remMsg, lastLogon;
        public int logonCount;
    }

    public static final class Account {
        public String number, owner, alias, type, status, branch, openDate;
        public BigDecimal balance;
    }

    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public String latestVersion = "0", minimumVersion = "0", updateUrl = "";

    /** A mobile top-up offer of a carrier (MBS2000110): FACE_VALUE yuan of credit for PRICE yuan. */
    public static final class RechargeCase {
        public String id, carrier, faceValue;
        public BigDecimal price;
    }

    /** A payee of the bill-payment service (缴费通): a phone, electricity or water number and its dues. */
    public static final class Bill {
        public String kind, payNb, name, area;
        public int arrearMonths;
        public BigDecimal penalty, owed;
    }

    /** A number in a customer's payment book; kind is mobile, electric, water or credit. */
    public static final class PayNumber {
        public String owner, kind, payNb, name, area;
    }

    /** A credit card with its automatic-repayment setting, statements and unbilled transactions. */
    public static final class CreditCard {
        public String number, owner, type, status, mainFlag, billDay, autoAcct, autoMode;
        public BigDecimal creditLimit, cashLimit, owed;
        public final List<Statement> statements = new ArrayList<>();
        public final List<CardTxn> unbilled = new ArrayList<>();
    }

    /** A credit-card statement of one month (yyyyMM). */
    public static final class Statement {
        public String month, stmtDate, dueDate;
        public BigDecimal lastOwed, repaid, newCharges, adjustment, interest, instalmentsLeft;

        /** LAST_OWED - REPAID + NEW_CHARGES + ADJUSTMENT + INTEREST. */
        public BigDecimal totalDue() {
            return lastOwed.subtract(repaid).add(newCharges).add(adjustment).add(interest);
        }
    }

    /** A card transaction not yet on a statement; a negative amount is a repayment. */
    public static final class CardTxn {
        public String purDate, valDate, description;
        public BigDecimal amount;
    }

    /** A payment made from an account (a recharge or a bill): the stand-in's journal of them. */
    public static final class Payment {
        public String seqNb, owner, kind, payNb, account, time;
        public BigDecimal amount;
    }

    /** Mobile-number prefix to carrier name. */
    public final Map<String, String> carriers = new LinkedHashMap<>();
    public final List<RechargeCase> rechargeCases = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<PayNumber> payNumbers = new ArrayList<>();
    public final Map<String, CreditCard> creditCards = new LinkedHashMap<>();
    public final List<Payment> payments = new ArrayList<>();
    /** SMS codes the stand-in "sent", by mobile number (the last one wins). */
    public final Map<String, String> smsSent = new LinkedHashMap<>();
    private final java.security.SecureRandom smsRandom = new java.security.SecureRandom();
    private long seqCounter;
    /** The one-yuan lucky draw's periods and sold numbers (draw and ticket records). */
    public final LuckyDraws luckyDraws = new LuckyDraws();
    /** Loans, ocean-card credit lines and share capital (loan, loanpay, oceancard, stock, stocktran, dividend records). */
    final LoanBook loanBook = new LoanBook();
    /** Social-security cards, levels, contributions and payouts (sicard, silevel, sipay, sigive records). */
    final SocialBook socialBook = new SocialBook();
    /** Cards' service sign-ups, charities and AA collections (signup, charity records). */
    final ServiceBook serviceBook = new ServiceBook();

    /** The sign-ups, charities and AA collections, for tests that check them. */
    public ServiceBook serviceBook() {
        return serviceBook;
    }
    /** Deposit rates and notices, withdrawal points, card-less bookings (deprate, area, merchant, savedmer records). */
    final DepositCashBook depositCashBook = new DepositCashBook();

    /** A saved payee of a customer (MBS0000110/120/140); type "0" same bank, "2" other banks. */
    public static final class Payee {
        public String owner, type, account, name, alias, branchId, branchName;
    }

    /** A deposit held under an account (MBS0000040), e.g. a fixed-term deposit. */
    public static final class SubAccount {
        public String account, number, kind, openDate, dueDate, period, rate;
        public BigDecimal balance;
    }

    /** One movement of an account's balance (MBS0000060): amount signed, balance after it. */
    public static final class Txn {
        public String account, date, channel, memo, remark, oppoAcct, oppoName;
        public BigDecimal amount, balance;
    }

    /** Accounts the customer removed from the mobile bank (MBS0000220); adding links them back. */
    public final Map<String, Account> unlinked = new LinkedHashMap<>();
    public final List<Payee> payees = new ArrayList<>();
    public final List<SubAccount> subAccounts = new ArrayList<>();
    /** Every account's movements, oldest first. */
    public final List<Txn> txns = new ArrayList<>();

    /** A transfer sent from a customer's account (inner, same-name, inter-bank, to a mobile number). */
    public static final class Transfer {
        public String seqNb, owner, kind, payer, payee, payeeName, bankCode, bankName, memo, time;
        /** tranSttCd and tranSt of MBS0000230: "20" 成功, "10" 处理中 (not confirmed by the bank). */
        public String statusCode, statusText;
        public BigDecimal amount, fee;
    }

    /** A bank branch of the payee-bank look-up (MBS0000010). */
    public static final class Branch {
        public String id, bankClass, province, city, name, address;
    }

    /** Every transfer sent, oldest first (MBS0000230). */
    public final List<Transfer> transfers = new ArrayList<>();
    public final List<Branch> branches = new ArrayList<>();
    /** Payee accounts whose transfers the bank's core system does not confirm (answered 800005). */
    public final java.util.Set<String> unconfirmedPayees = new java.util.HashSet<>();
    /** Accounts whose loss report the core system does not confirm (MBS9000110 answered 800005). */
    public final java.util.Set<String> unconfirmedLosses = new java.util.HashSet<>();

    /** Prefix of a password on file that is kept as the app sent it (SHA-1 hex), after a change. */
    public static final String HASHED = "{SHA1}";

    public static Bank load(Path file) throws IOException {
        Bank bank = new Bank();
        int n = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            n++;
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            try {
                switch (f[0]) {
                    case "version" -> {
                        bank.latestVersion = f[1];
                        bank.minimumVersion = f[2];
                        bank.updateUrl = f[3];
                    }
                    case "customer" -> {
                        Customer c = new Customer();
                        c.id = f[1]; c.name = f[2]; c.loginPwd = f[3]; c.payPwd = f[4]; c.mobile = f[5];
                        c.nickname = f[6]; c.remMsg = f[7]; c.lastLogon = f[8];
                        c.logonCount = Integer.parseInt(f[9]);
                        bank.customers.put(c.id, c);
                    }
                    case "account" -> {
                        Account a = new Account();
                        a.number = f[1]; a.owner = f[2]; a.alias = f[3]; a.type = f[4]; a.status = f[5];
                        a.branch = f[6]; a.openDate = f[7];
                        a.balance = new BigDecimal(f[8]).setScale(2);
                        if (!bank.customers.containsKey(a.owner)) throw new IllegalArgumentException("unknown owner " + a.owner);
                        bank.accounts.put(a.number, a);
                    }
                    case "carrier", "rechargecase", "bill", "paynumber", "creditcard", "statement", "cardtxn" ->
                            bank.seedPaymentsAndCards(f);
                    case "payee", "subaccount", "txn" -> bank.seedAccountRecords(f);
                    case "draw", "ticket" -> bank.luckyDraws.seed(bank, f);
                    case "loan", "loanpay", "oceancard", "stock", "stocktran", "dividend" -> bank.loanBook.read(bank, f);
                    case "sicard", "silevel", "sipay", "sigive" -> bank.socialBook.read(bank, f);
                    case "branch", "timeout" -> bank.seedTransferRecords(f);
                    case "signup", "charity" -> bank.serviceBook.read(bank, f);
                    case "deprate", "area", "merchant", "savedmer" -> bank.depositCashBook.read(bank, f);
                    default -> throw new IllegalArgumentException("unknown record kind " + f[0]);
                }
            } catch (RuntimeException e) {
                throw new IOException(file + " line " + n + ": " + e.getMessage(), e);
            }
        }
        bank.fillTxnBalances();
        return bank;
    }

    /** The customer's accounts, in data-file order. */
    public List<Account> accountsOf(Customer c) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) if (a.owner.equals(c.id)) list.add(a);
        return list;
    }

    /** The account if it exists and belongs to the customer, else null. */
    public Account ownedAccount(Customer c, String number) {
        Account a = number == null ? null : accounts.get(number);
        return a != null && a.owner.equals(c.id) ? a : null;
    }

    /** A fresh sequence number: today's date and a six-digit counter, e.g. 20240301000007. */
    public String nextSeqNb() {
        return java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                + String.format("%06d", ++seqCounter);
    }

    /** "Sends" a new six-digit SMS code to the mobile number: kept in smsSent, printed, returned. */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", smsRandom.nextInt(1_000_000));
        smsSent.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        return code;
    }

    /** The bill of that kind and number, or null. */
    public Bill bill(String kind, String payNb) {
        for (Bill b : bills) if (b.kind.equals(kind) && b.payNb.equals(payNb)) return b;
        return null;
    }

    /** The customer's saved payment numbers of one kind, in the order saved. */
    public List<PayNumber> payNumbersOf(Customer c, String kind) {
        List<PayNumber> list = new ArrayList<>();
        for (PayNumber p : payNumbers) if (p.owner.equals(c.id) && p.kind.equals(kind)) list.add(p);
        return list;
    }

    /** The customer's credit cards, in data-file order. */
    public List<CreditCard> cardsOf(Customer c) {
        List<CreditCard> list = new ArrayList<>();
        for (CreditCard k : creditCards.values()) if (k.owner.equals(c.id)) list.add(k);
        return list;
    }

    /** The card if it exists and belongs to the customer, else null. */
    public CreditCard ownedCard(Customer c, String number) {
        CreditCard k = number == null ? null : creditCards.get(number.strip());
        return k != null && k.owner.equals(c.id) ? k : null;
    }

    /** Lowers what the card owes and records the repayment as today's unbilled transaction. */
    public void repayCard(CreditCard card, BigDecimal amount, String description) {
        card.owed = card.owed.subtract(amount);
        CardTxn t = new CardTxn();
        t.purDate = t.valDate = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        t.amount = amount.negate();
        t.description = description;
        card.unbilled.add(t);
    }

    /** Reads one record of the kinds carrier .. cardtxn (format at the top of the data file). */
    private void seedPaymentsAndCards(String[] f) {
        switch (f[0]) {
            case "carrier" -> {
                for (String prefix : f[2].split(",")) carriers.put(prefix.strip(), f[1]);
            }
            case "rechargecase" -> {
                RechargeCase r = new RechargeCase();
                r.id = f[1]; r.carrier = f[2]; r.faceValue = f[3]; r.price = new BigDecimal(f[4]).setScale(2);
                rechargeCases.add(r);
            }
            case "bill" -> {
                Bill b = new Bill();
                b.kind = f[1]; b.payNb = f[2]; b.name = f[3]; b.area = f[4];
                b.arrearMonths = Integer.parseInt(f[5]);
                b.penalty = new BigDecimal(f[6]).setScale(2);
                b.owed = new BigDecimal(f[7]).setScale(2);
                bills.add(b);
            }
            case "paynumber" -> {
                PayNumber p = new PayNumber();
                p.owner = f[1]; p.kind = f[2]; p.payNb = f[3]; p.name = f[4]; p.area = f[5];
                if (!customers.containsKey(p.owner)) throw new IllegalArgumentException("unknown owner " + p.owner);
                payNumbers.add(p);
            }
            case "creditcard" -> {
                CreditCard k = new CreditCard();
                k.number = f[1]; k.owner = f[2]; k.type = f[3]; k.status = f[4]; k.mainFlag = f[5];
                k.creditLimit = new BigDecimal(f[6]).setScale(2);
                k.cashLimit = new BigDecimal(f[7]).setScale(2);
                k.billDay = f[8];
                k.owed = new BigDecimal(f[9]).setScale(2);
                k.autoAcct = f[10]; k.autoMode = f[11];
                if (!customers.containsKey(k.owner)) throw new IllegalArgumentException("unknown owner " + k.owner);
                creditCards.put(k.number, k);
            }
            case "statement" -> {
                CreditCard k = creditCards.get(f[1]);
                if (k == null) throw new IllegalArgumentException("unknown card " + f[1]);
                Statement s = new Statement();
                s.month = f[2]; s.stmtDate = f[3]; s.dueDate = f[4];
                s.lastOwed = new BigDecimal(f[5]).setScale(2);
                s.repaid = new BigDecimal(f[6]).setScale(2);
                s.newCharges = new BigDecimal(f[7]).setScale(2);
                s.adjustment = new BigDecimal(f[8]).setScale(2);
                s.interest = new BigDecimal(f[9]).setScale(2);
                s.instalmentsLeft = new BigDecimal(f[10]).setScale(2);
                k.statements.add(s);
            }
            default -> { // cardtxn
                CreditCard k = creditCards.get(f[1]);
                if (k == null) throw new IllegalArgumentException("unknown card " + f[1]);
                CardTxn t = new CardTxn();
                t.purDate = f[2]; t.valDate = f[3]; t.amount = new BigDecimal(f[4]).setScale(2); t.description = f[5];
                k.unbilled.add(t);
            }
        }
    }

    /** Records a movement already applied to the account's balance; amount is signed (+ in, - out). */
    public Txn recordTxn(Account a, BigDecimal amount, String channel, String memo, String oppoAcct, String oppoName) {
        Txn t = new Txn();
        t.account = a.number;
        t.date = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        t.amount = amount.setScale(2);
        t.balance = a.balance;
        t.channel = channel; t.memo = memo; t.remark = ""; t.oppoAcct = oppoAcct; t.oppoName = oppoName;
        txns.add(t);
        return t;
    }

    /** The customer's saved payees of a type ("0", "2"; any other value gives all), in the order saved. */
    public List<Payee> payeesOf(Customer c, String type) {
        List<Payee> list = new ArrayList<>();
        for (Payee p : payees) {
            if (p.owner.equals(c.id) && (!"0".equals(type) && !"2".equals(type) || p.type.equals(type))) list.add(p);
        }
        return list;
    }

    /** Reads one record of the kinds branch, timeout (format at the top of the data file). */
    private void seedTransferRecords(String[] f) {
        if (f[0].equals("branch")) {
            Branch b = new Branch();
            b.id = f[1]; b.bankClass = f[2]; b.province = f[3]; b.city = f[4]; b.name = f[5]; b.address = f[6];
            branches.add(b);
        } else {
            unconfirmedPayees.add(f[1]);
        }
    }

    /** Reads one record of the kinds payee, subaccount, txn (format at the top of the data file). */
    private void seedAccountRecords(String[] f) {
        switch (f[0]) {
            case "payee" -> {
                Payee p = new Payee();
                p.owner = f[1]; p.type = f[2]; p.account = f[3]; p.name = f[4]; p.alias = f[5];
                p.branchId = f[6]; p.branchName = f[7];
                if (!customers.containsKey(p.owner)) throw new IllegalArgumentException("unknown owner " + p.owner);
                payees.add(p);
            }
            case "subaccount" -> {
                SubAccount d = new SubAccount();
                d.account = f[1]; d.number = f[2]; d.kind = f[3]; d.openDate = f[4]; d.dueDate = f[5];
                d.period = f[6]; d.rate = f[7]; d.balance = new BigDecimal(f[8]).setScale(2);
                if (!accounts.containsKey(d.account)) throw new IllegalArgumentException("unknown account " + d.account);
                subAccounts.add(d);
            }
            default -> { // txn
                Txn t = new Txn();
                t.account = f[1];
                t.date = f[2].endsWith("d")
                        ? java.time.LocalDate.now().plusDays(Long.parseLong(f[2].substring(0, f[2].length() - 1).replace("+", "")))
                                .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                        : f[2];
                t.amount = new BigDecimal(f[3]).setScale(2);
                t.channel = f[4]; t.memo = f[5]; t.remark = f[6]; t.oppoAcct = f[7]; t.oppoName = f[8];
                if (!accounts.containsKey(t.account)) throw new IllegalArgumentException("unknown account " + t.account);
                txns.add(t);
            }
        }
    }

    /** Gives each seeded movement the balance after it, counting back from the account's balance. */
    private void fillTxnBalances() {
        txns.sort(java.util.Comparator.comparing((Txn t) -> t.date));
        Map<String, BigDecimal> after = new java.util.HashMap<>();
        for (int i = txns.size() - 1; i >= 0; i--) {
            Txn t = txns.get(i);
            BigDecimal bal = after.computeIfAbsent(t.account, k -> accounts.get(k).balance);
            t.balance = bal;
            after.put(t.account, bal.subtract(t.amount));
        }
    }

    /** /update's verStt for the client's version: 0 current, 1 optional update, 2 forced update. */
    public int versionStatus(String ver) {
        if (compareVersions(ver, latestVersion) >= 0) return 0;
        return compareVersions(ver, minimumVersion) >= 0 ? 1 : 2;
    }

    /** Compares dotted versions part by part as numbers; missing or non-numeric parts count 0. */
    public static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }

    /**
     * True when the app's password field (SHA-1, hex) matches the clear password on file, or the
     * hash on file when it starts with HASHED.
     */
    public static boolean passwordMatches(String clear, String sentSha1Hex) {
        if (clear.startsWith(HASHED)) return sentSha1Hex != null && clear.substring(HASHED.length()).equalsIgnoreCase(sentSha1Hex.strip());
        return sentSha1Hex != null && sha1Hex(clear).equalsIgnoreCase(sentSha1Hex.strip());
    }

    /** SHA-1 of the UTF-8 text as 40 upper-case hex digits, as the app sends passwords. */
    public static String sha1Hex(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().withUpperCase().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
