// Part of the stand-in for the bank's server, which cannot be had: credit cards.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/**
 * Credit cards: MBS3001660 card list, MBS3001670 card details (and the statement of tran_ym when
 * there is one), MBS3001690 statement of a month, MBS3001680 unbilled transactions, MBS3001720
 * loss report, MBS3001730 automatic-repayment status, MBS3001740 automatic-repayment sign (flag 3),
 * modify (2) and cancel (4). Cards and statements come from the data file; repayments lower what a
 * card owes (Bank.repayCard).
 */
final class CreditCardHandlers {
    private CreditCardHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.register("MBS3001660", (s, req) -> cardList(bank, s));
        server.register("MBS3001670", (s, req) -> cardDetails(bank, s, req, false));
        server.register("MBS3001690", (s, req) -> cardDetails(bank, s, req, true));
        server.register("MBS3001680", (s, req) -> unbilled(bank, s, req));
        server.register("MBS3001720", (s, req) -> reportLoss(bank, s, req));
        server.register("MBS3001730", (s, req) -> autoRepayStatus(bank, s, req));
        server.register("MBS3001740", (s, req) -> autoRepaySign(bank, s, req));
    }

    /** Items cardnbr, accType, cardstt (status code), maflag, pyeNm (the holder's name). */
    static Reply cardList(Bank bank, Session session) {
        List<Bank.CreditCard> cards = bank.cardsOf(session.customer);
        Reply r = Reply.ok(cards.isEmpty() ? "您名下暂无信用卡" : "查询成功").emptyList();
        for (Bank.CreditCard k : cards) {
            r.item("cardnbr", k.number, "accType", k.type, "cardstt", k.status, "maflag", k.mainFlag, "pyeNm", session.customer.name);
        }
        return r;
    }

    /**
     * Request cardno and, for a statement, tran_ym (yyyyMM). Reply credit_limit, avlimt, calimit,
     * calimitavb, cyclnbr, duedate, balnce, and the statement's tran_ym (yyMM), openFlag, openAmt,
     * payed, stmtamt, adjustment, creditinst, rempur, amount, minpay, stmtdate, duedate.
     */
    static Reply cardDetails(Bank bank, Session session, Map<String, String> req, boolean statementNeeded) {
        Bank.CreditCard k = bank.ownedCard(session.customer, req.get("cardno"));
        if (k == null) return Reply.error("500001", "卡号不存在或不属于当前客户");
        Bank.Statement s = null;
        for (Bank.Statement x : k.statements) if (x.month.equals(req.getOrDefault("tran_ym", "").strip())) s = x;
        if (statementNeeded && s == null) return Reply.error("500002", "该月无账单");
        BigDecimal available = k.creditLimit.subtract(k.owed.max(BigDecimal.ZERO)).max(BigDecimal.ZERO);
        Reply r = Reply.ok("查询成功")
                .put("credit_limit", k.creditLimit.toPlainString()).put("avlimt", available.toPlainString())
                .put("calimit", k.cashLimit.toPlainString()).put("calimitavb", k.cashLimit.min(available).toPlainString())
                .put("cyclnbr", k.billDay)
                .put("duedate", k.statements.isEmpty() ? "" : k.statements.get(k.statements.size() - 1).dueDate)
                .put("balnce", k.owed.toPlainString());
        if (s != null) {
            BigDecimal due = s.totalDue();
            BigDecimal minPay = due.signum() > 0 ? due.divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO.setScale(2);
            r.put("tran_ym", s.month.substring(2)).put("openFlag", s.lastOwed.signum() < 0 ? "-" : "")
                    .put("openAmt", s.lastOwed.abs().toPlainString()).put("payed", s.repaid.toPlainString())
                    .put("stmtamt", s.newCharges.toPlainString()).put("adjustment", s.adjustment.toPlainString())
                    .put("creditinst", s.interest.toPlainString()).put("rempur", s.instalmentsLeft.toPlainString())
                    .put("amount", due.toPlainString()).put("minpay", minPay.toPlainString())
                    .put("stmtdate", s.stmtDate).put("duedate", s.dueDate);
        }
        return r;
    }

    /** Request cardno. Items val_date, pur_date, amount, amt_flag ("-" for a repayment), cardend, desline1. */
    static Reply unbilled(Bank bank, Session session, Map<String, String> req) {
        Bank.CreditCard k = bank.ownedCard(session.customer, req.get("cardno"));
        if (k == null) return Reply.error("500001", "卡号不存在或不属于当前客户");
        Reply r = Reply.ok(k.unbilled.isEmpty() ? "暂无未出账单交易" : "查询成功").emptyList();
        String end = k.number.substring(Math.max(0, k.number.length() - 4));
        for (Bank.CardTxn t : k.unbilled) {
            r.item("val_date", t.valDate, "pur_date", t.purDate, "amount", t.amount.abs().toPlainString(),
                    "amt_flag", t.amount.signum() < 0 ? "-" : "", "cardend", end, "desline1", t.description);
        }
        return r;
    }

    /** Request cardnbr, pin (SHA-1 of the payment password). Marks the card lost (status L). */
    static Reply reportLoss(Bank bank, Session session, Map<String, String> req) {
        Bank.CreditCard k = bank.ownedCard(session.customer, req.get("cardnbr"));
        if (k == null) return Reply.error("500001", "卡号不存在或不属于当前客户");
        if (!Bank.passwordMatches(session.customer.payPwd, req.get("pin"))) return Reply.error("500003", "交易密码错误");
        if (k.status.equals("L")) return Reply.error("500004", "该卡已挂失");
        k.status = "L";
        return Reply.ok("信用卡挂失成功");
    }

    /** Request cardnbr. Reply acct and repaycode (T full, M minimum) when the card is signed; neither when not. */
    static Reply autoRepayStatus(Bank bank, Session session, Map<String, String> req) {
        Bank.CreditCard k = bank.ownedCard(session.customer, req.get("cardnbr"));
        if (k == null) return Reply.error("500001", "卡号不存在或不属于当前客户");
        Reply r = Reply.ok("查询成功");
        if (!k.autoAcct.isEmpty()) r.put("acct", k.autoAcct).put("repaycode", k.autoMode);
        return r;
    }

    /** Request flag (3 sign, 2 modify, 4 cancel), cardnbr, acct, repaycode, pin (SHA-1 of the payment password). */
    static Reply autoRepaySign(Bank bank, Session session, Map<String, String> req) {
        Bank.CreditCard k = bank.ownedCard(session.customer, req.get("cardnbr"));
        if (k == null) return Reply.error("500001", "卡号不存在或不属于当前客户");
        if (!Bank.passwordMatches(session.customer.payPwd, req.get("pin"))) return Reply.error("500003", "交易密码错误");
        String flag = req.getOrDefault("flag", "");
        boolean signed = !k.autoAcct.isEmpty();
        if (flag.equals("4")) {
            if (!signed) return Reply.error("500005", "该卡未签约自动还款");
            k.autoAcct = "";
            k.autoMode = "";
            return Reply.ok("解约成功");
        }
        if (!flag.equals("3") && !flag.equals("2")) return Reply.error("500006", "操作类型不正确");
        if (flag.equals("3") && signed) return Reply.error("500007", "该卡已签约自动还款");
        if (flag.equals("2") && !signed) return Reply.error("500005", "该卡未签约自动还款");
        Bank.Account a = bank.ownedAccount(session.customer, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        String mode = req.getOrDefault("repaycode", "");
        if (!mode.equals("T") && !mode.equals("M")) return Reply.error("500008", "还款方式不正确");
        k.autoAcct = a.number;
        k.autoMode = mode;
        return Reply.ok(flag.equals("3") ? "签约成功" : "修改成功");
    }
}
