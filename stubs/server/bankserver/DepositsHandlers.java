// Part of the stand-in for the bank's server, which cannot be had: deposit conversions (理财业务).
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * Deposit conversions between an account's current part and the deposits held under it (the
 * Bank's sub-accounts, which MBS0000040 lists): MBS3000110 current to fixed (acctTyp 001) or to
 * notice deposit (acctTyp 004), MBS3000210 fixed to current, MBS3000220 give or cancel a notice on
 * a notice deposit, MBS3000230 withdraw a notice deposit to current. Interest is simple, on a
 * 360-day year, at the deposit's rate when due (or when drawn against a notice that has come due),
 * else at the current rate (deprate CUR). Every movement is journaled on the account.
 */
final class DepositsHandlers {
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    /** The smallest sum a deposit is opened with, in yuan. */
    private static final BigDecimal MIN_DEPOSIT = new BigDecimal("50.00");

    private DepositsHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        DepositCashBook book = bank.depositCashBook;
        server.register("MBS3000110", (s, req) -> open(bank, book, s.customer, req));
        server.register("MBS3000210", (s, req) -> withdrawFixed(bank, book, s.customer, req));
        server.register("MBS3000220", (s, req) -> notice(bank, book, s.customer, req));
        server.register("MBS3000230", (s, req) -> withdrawNotice(bank, book, s.customer, req));
    }

    /**
     * Request pyrAcctNb, transAmt, savePeriod (M3 .. Y5, or D1 / D7 / Z7 for a notice deposit),
     * autoSaveFlg, memo, payPwd, acctTyp. Moves the sum from the current part into a new deposit.
     * Reply curAcct, subAcct, transAmt, intrstBgnDt, dueDt (fixed only), intrstRate, bal, seqNb.
     */
    static Reply open(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("pyrAcctNb"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("200002", "账户状态为" + CoreHandlers.statusName(a.status) + "，不能转存");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        BigDecimal amount = amount(req.get("transAmt"));
        if (amount == null) return Reply.error("410001", "转存金额有误");
        boolean notice = "004".equals(req.get("acctTyp"));
        DepositCashBook.Rate rate = book.rates.get(req.getOrDefault("savePeriod", ""));
        if (rate == null || notice != (rate.months == 0) || rate.code.equals("CUR")) return Reply.error("410002", "存期有误");
        if (amount.compareTo(MIN_DEPOSIT) < 0) return Reply.error("410003", "起存金额为" + MIN_DEPOSIT.toPlainString() + "元");
        if (amount.compareTo(a.balance) > 0) return Reply.error("410004", "账户余额不足");
        LocalDate today = LocalDate.now();
        Bank.SubAccount d = new Bank.SubAccount();
        d.account = a.number;
        d.number = nextSubNumber(bank, a);
        d.kind = notice ? (rate.code.equals("Z7") ? "周周乐" : rate.name + "通知存款") : "整存整取";
        d.openDate = today.format(DAY);
        d.dueDate = notice ? "" : today.plusMonths(rate.months).format(DAY);
        d.period = rate.name;
        d.rate = rate.rate;
        d.balance = amount;
        bank.subAccounts.add(d);
        a.balance = a.balance.subtract(amount);
        bank.recordTxn(a, amount.negate(), "手机银行", notice ? "活期转通知存款" : "活期转整存整取", a.number, c.name);
        Reply r = Reply.ok("转存成功").put("curAcct", a.number).put("subAcct", d.number)
                .put("transAmt", amount.toPlainString()).put("intrstBgnDt", d.openDate).put("intrstRate", d.rate)
                .put("savePeriod", d.period).put("autoSaveFlg", req.getOrDefault("autoSaveFlg", ""))
                .put("bal", a.balance.toPlainString()).put("seqNb", bank.nextSeqNb());
        if (!notice) r.put("dueDt", d.dueDate);
        return r;
    }

    /**
     * Request fixAcct, transAmt, subAcct, memo, payPwd, operTyp (1 part, 2 or 3 the whole deposit).
     * Moves the sum and its interest to the current part. Reply curAcct, curAcctAvlBal,
     * transIntrstAmt, transAmt, bal (what stays in the deposit), seqNb.
     */
    static Reply withdrawFixed(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("fixAcct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        Bank.SubAccount d = deposit(bank, a, req.get("subAcct"));
        if (d == null || d.dueDate.isEmpty()) return Reply.error("410011", "该笔存款不是整存整取存款");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        BigDecimal amount = amount(req.get("transAmt"));
        if (amount == null) return Reply.error("410001", "支取金额有误");
        if (amount.compareTo(d.balance) > 0) return Reply.error("410012", "支取金额超过存款余额");
        boolean whole = "2".equals(req.get("operTyp")) || "3".equals(req.get("operTyp"));
        if (whole != (amount.compareTo(d.balance) == 0)) return Reply.error("410013", whole ? "全部支取须支取全部余额" : "部分支取须留有余额");
        String today = LocalDate.now().format(DAY);
        String rate = today.compareTo(d.dueDate) >= 0 ? d.rate : currentRate(book);
        BigDecimal interest = interest(amount, rate, d.openDate, today);
        return takeOut(bank, c, a, d, amount, interest, "整存整取转活期")
                .put("curAcct", a.number).put("seqNb", bank.nextSeqNb());
    }

    /**
     * Request noticeAcct, subAcct, payPwd, operTyp (0 give notice, 1 cancel), noticeNb (to cancel),
     * noticeAllFlg (1: the whole unnoticed balance), noticeAmt, drawDt (yyyyMMdd, at least one or seven
     * days ahead). Reply noticeNb, noticeDt, drawDt, noticeAmt, bal (the deposit), avlBal (not yet
     * noticed), currencyTyp, curIssueLimitAmtFlg, issueAvlRsvAmt, subNextIssueAvlRsvAmt, rsvcFlg,
     * rsvDtFlg.
     */
    static Reply notice(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("noticeAcct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        Bank.SubAccount d = deposit(bank, a, req.get("subAcct"));
        if (d == null || !d.dueDate.isEmpty()) return Reply.error("410021", "该笔存款不是通知存款");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        LocalDate today = LocalDate.now();
        DepositCashBook.Notice n;
        if ("1".equals(req.get("operTyp"))) {
            n = findNotice(book, d, req.get("noticeNb"));
            if (n == null || !n.status.equals("通知")) return Reply.error("410022", "该通知不存在或已失效");
            n.status = "已撤销";
        } else {
            BigDecimal free = d.balance.subtract(book.noticed(d));
            BigDecimal amount = "1".equals(req.get("noticeAllFlg")) ? free : amount(req.get("noticeAmt"));
            if (amount == null || amount.signum() <= 0) return Reply.error("410023", "通知金额有误");
            if (amount.compareTo(free) > 0) return Reply.error("410024", "通知金额超过可通知余额" + free.toPlainString() + "元");
            String drawDt = req.getOrDefault("drawDt", "").strip();
            int days = d.period.contains("一天") ? 1 : 7;
            if (!drawDt.matches("\\d{8}")) return Reply.error("410025", "支取日期有误");
            if (drawDt.compareTo(today.plusDays(days).format(DAY)) < 0) {
                return Reply.error("410026", "支取日期须在通知日" + days + "天之后");
            }
            n = new DepositCashBook.Notice();
            n.noticeNb = book.nextNoticeNb();
            n.account = a.number;
            n.subAcct = d.number;
            n.noticeDt = today.format(DAY);
            n.drawDt = drawDt;
            n.amount = amount;
            n.status = "通知";
            book.notices.add(n);
        }
        BigDecimal free = d.balance.subtract(book.noticed(d));
        return Reply.ok(n.status.equals("通知") ? "通知成功" : "通知撤销成功").put("noticeNb", n.noticeNb)
                .put("noticeDt", n.noticeDt).put("drawDt", n.drawDt).put("noticeAmt", n.amount.toPlainString())
                .put("bal", d.balance.toPlainString()).put("avlBal", free.toPlainString()).put("currencyTyp", "CNY")
                .put("curIssueLimitAmtFlg", "0").put("issueAvlRsvAmt", free.toPlainString())
                .put("subNextIssueAvlRsvAmt", free.toPlainString()).put("rsvcFlg", n.status.equals("通知") ? "1" : "0")
                .put("rsvDtFlg", "1");
    }

    /**
     * Request noticeAcct, transAmt, subAcct, memo, payPwd, noticeFlg (1: against the notice
     * noticeNb, whose draw date must have come; 0: without notice, at the current rate). Moves the
     * sum and its interest to the current part. Reply noticeAcctAvaBal (what stays in the deposit),
     * curAcctAvlBal, transIntrstAmt, transAmt, seqNb.
     */
    static Reply withdrawNotice(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("noticeAcct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        Bank.SubAccount d = deposit(bank, a, req.get("subAcct"));
        if (d == null || !d.dueDate.isEmpty()) return Reply.error("410021", "该笔存款不是通知存款");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        BigDecimal amount = amount(req.get("transAmt"));
        if (amount == null) return Reply.error("410001", "支取金额有误");
        if (amount.compareTo(d.balance) > 0) return Reply.error("410012", "支取金额超过存款余额");
        String today = LocalDate.now().format(DAY);
        String rate = currentRate(book);
        if ("1".equals(req.get("noticeFlg"))) {
            DepositCashBook.Notice n = findNotice(book, d, req.get("noticeNb"));
            if (n == null || !n.status.equals("通知")) return Reply.error("410022", "该通知不存在或已失效");
            if (today.compareTo(n.drawDt) < 0) return Reply.error("410031", "未到通知的支取日期" + n.drawDt);
            if (amount.compareTo(n.amount) > 0) return Reply.error("410032", "支取金额超过通知金额");
            n.status = "已支取";
            rate = d.rate;
        } else if (amount.compareTo(d.balance.subtract(book.noticed(d))) > 0) {
            return Reply.error("410033", "支取金额超过未通知的余额");
        }
        BigDecimal interest = interest(amount, rate, d.openDate, today);
        Reply r = takeOut(bank, c, a, d, amount, interest, "通知存款转活期");
        return r.put("noticeAcctAvaBal", r.get("bal")).put("seqNb", bank.nextSeqNb());
    }

    /** Takes amount out of the deposit (dropped when empty) and puts it with interest on the current part. */
    private static Reply takeOut(Bank bank, Bank.Customer c, Bank.Account a, Bank.SubAccount d, BigDecimal amount,
            BigDecimal interest, String memo) {
        d.balance = d.balance.subtract(amount);
        if (d.balance.signum() == 0) bank.subAccounts.remove(d);
        a.balance = a.balance.add(amount).add(interest);
        bank.recordTxn(a, amount.add(interest), "手机银行", memo, a.number, c.name);
        return Reply.ok("支取成功").put("curAcctAvlBal", a.balance.toPlainString())
                .put("transIntrstAmt", interest.toPlainString()).put("transAmt", amount.toPlainString())
                .put("bal", d.balance.toPlainString());
    }

    /** The deposit numbered subAcct under the account, or null. */
    private static Bank.SubAccount deposit(Bank bank, Bank.Account a, String subAcct) {
        for (Bank.SubAccount d : bank.subAccounts) {
            if (d.account.equals(a.number) && d.number.equals(subAcct)) return d;
        }
        return null;
    }

    private static DepositCashBook.Notice findNotice(DepositCashBook book, Bank.SubAccount d, String noticeNb) {
        for (DepositCashBook.Notice n : book.notices) {
            if (n.account.equals(d.account) && n.subAcct.equals(d.number) && n.noticeNb.equals(noticeNb)) return n;
        }
        return null;
    }

    /** The next free deposit number under the account; 0000 stands for its current part. */
    private static String nextSubNumber(Bank bank, Bank.Account a) {
        int max = 1;
        for (Bank.SubAccount d : bank.subAccounts) {
            if (d.account.equals(a.number) && d.number.matches("\\d+")) max = Math.max(max, Integer.parseInt(d.number));
        }
        return String.format("%04d", max + 1);
    }

    static String currentRate(DepositCashBook book) {
        DepositCashBook.Rate r = book.rates.get("CUR");
        return r == null ? "0" : r.rate;
    }

    /** Simple interest in yuan: amount * rate% * days / 360, days from yyyyMMdd to yyyyMMdd. */
    static BigDecimal interest(BigDecimal amount, String ratePercent, String from, String to) {
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(from, DAY), LocalDate.parse(to, DAY)));
        return amount.multiply(new BigDecimal(ratePercent)).multiply(BigDecimal.valueOf(days))
                .divide(new BigDecimal("36000"), 2, RoundingMode.HALF_UP);
    }

    /** A positive sum in yuan with at most two decimals ("1,200.00元" is read as 1200.00), or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text == null ? "" : text.replace(",", "").replace("元", "").strip());
            return v.signum() > 0 && v.scale() <= 2 ? v.setScale(2) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
