// Part of the stand-in for the bank's server, which cannot be had: the one-yuan lucky draw (一元夺宝).
package bankserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * The five codes of the lucky-draw screens (ui/snatch), which the app's code never names: the
 * periods shown by its three pages, MBS9900890 the period drawn last (PrizeFragment), MBS9900900
 * the current one (CurActSnatchFragment) and MBS9900910 the next one (NextActSnatchFragment);
 * MBS9900920 checks a number of draw numbers to buy (typed in the purchase dialog) and MBS9900930
 * buys them. The periods live in Bank.luckyDraws; a draw number costs 1 yuan.
 */
final class LuckyDrawHandlers {
    /** Dates as the screens show them and SnatchApi counts them down. */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LuckyDrawHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.register("MBS9900890", (s, req) -> lastDrawn(bank, s));
        server.register("MBS9900900", (s, req) -> current(bank, s));
        server.register("MBS9900910", (s, req) -> next(bank));
        server.register("MBS9900920", (s, req) -> checkCount(bank, s, req));
        server.register("MBS9900930", (s, req) -> purchase(bank, s, req));
    }

    /** The fields every page shows of a period. */
    private static Reply period(Reply r, LuckyDraws.Draw d, String status) {
        return r.put("activityId", d.id).put("activityName", d.name).put("period", d.period)
                .put("prizeName", d.prizeName).put("prizeDes", d.prizeDesc).put("prizePrice", d.prizePrice.toPlainString())
                .put("rule", d.rule).put("status", status)
                .put("startDate", d.start.format(SHOWN)).put("endDate", d.end.format(SHOWN))
                .put("totalNum", d.totalNum).put("finishedNum", d.sold()).put("needNum", d.need())
                .put("prizePic", LuckyDraws.picture(d));
    }

    /**
     * lastIsPurchase 2 (none drawn), 1 (the customer had numbers) or 0; the period, endDate as the
     * time drawn, luckyCardNbr, winnerNm (masked) and the customer's numbers (currentCardNbr).
     */
    static Reply lastDrawn(Bank bank, Session s) {
        LocalDateTime now = LocalDateTime.now();
        LuckyDraws.Draw d = bank.luckyDraws.lastDrawn(now);
        Reply r = Reply.ok("查询成功").put("sysCurrentDate", now.format(SHOWN));
        if (d == null) return r.put("lastIsPurchase", "2");
        List<String> mine = d.numbersOf(s.customer);
        LuckyDraws.Ticket win = bank.luckyDraws.winner(d);
        Bank.Customer winner = win == null ? null : bank.customers.get(win.owner);
        period(r, d, "2").put("endDate", d.drawnAt.format(SHOWN))
                .put("lastIsPurchase", mine.isEmpty() ? "0" : "1")
                .put("luckyCardNbr", d.luckyNumber.isEmpty() ? "无人参与" : d.luckyNumber)
                .put("winnerNm", winner == null ? "无" : winner.name.charAt(0) + "*".repeat(winner.name.length() - 1))
                .put("currentCardNbr", String.join(",", mine)).put("currentPurchaseCount", mine.size());
        return r;
    }

    /**
     * currentIsPurchase 2 (no open period), 1 (the customer has numbers in it) or 0; the period,
     * averagepur (the most numbers the customer may buy) and the customer's numbers.
     */
    static Reply current(Bank bank, Session s) {
        LocalDateTime now = LocalDateTime.now();
        LuckyDraws.Draw d = bank.luckyDraws.current(now);
        Reply r = Reply.ok("查询成功").put("sysCurrentDate", now.format(SHOWN));
        if (d == null) return r.put("currentIsPurchase", "2");
        List<String> mine = d.numbersOf(s.customer);
        return period(r, d, "1").put("currentIsPurchase", mine.isEmpty() ? "0" : "1")
                .put("averagepur", Math.min(d.perCustomerMax, d.need()))
                .put("currentPurchaseCount", mine.size()).put("currentCardNbr", String.join(",", mine));
    }

    /** nextIsPurchase 2 (no period to come) or 0; the period that starts next. */
    static Reply next(Bank bank) {
        LocalDateTime now = LocalDateTime.now();
        LuckyDraws.Draw d = bank.luckyDraws.next(now);
        Reply r = Reply.ok("查询成功").put("sysCurrentDate", now.format(SHOWN));
        if (d == null) return r.put("nextIsPurchase", "2");
        return period(r, d, "0").put("nextIsPurchase", "0").put("currentCardNbr", "");
    }

    /** The error reply when the customer may not buy count numbers of the period, else null. */
    private static Reply refusal(LuckyDraws.Draw d, Bank.Customer c, String count) {
        if (d == null) return Reply.error("700001", "本期活动已结束，请刷新后查看");
        int n;
        try {
            n = Integer.parseInt(count == null ? "" : count.strip());
        } catch (NumberFormatException e) {
            return Reply.error("700002", "请输入正确的购买人次");
        }
        if (n < 1) return Reply.error("700002", "请输入正确的购买人次");
        if (!d.numbersOf(c).isEmpty()) return Reply.error("700003", "您已参与本期活动");
        if (n > d.need()) return Reply.error("700004", "本期仅剩" + d.need() + "人次");
        if (n > d.perCustomerMax) return Reply.error("700005", "本期每人最多可购买" + d.perCustomerMax + "人次");
        return null;
    }

    /** Request purchaseCount; the reply gives payAmt (1 yuan each) and needNum. */
    static Reply checkCount(Bank bank, Session s, Map<String, String> req) {
        LuckyDraws.Draw d = bank.luckyDraws.current(LocalDateTime.now());
        Reply no = refusal(d, s.customer, req.get("purchaseCount"));
        if (no != null) return no;
        int n = Integer.parseInt(req.get("purchaseCount").strip());
        return Reply.ok("可以购买").put("purchaseCount", n)
                .put("payAmt", LuckyDraws.PRICE.multiply(BigDecimal.valueOf(n)).toPlainString())
                .put("needNum", d.need());
    }

    /**
     * Request activityId, payAcct, payPwd (SHA-1 of the trade password), purchaseCount (the
     * activityName, prizeName and status it also sends are the app's copy and not trusted). Takes
     * 1 yuan a number from the account; the reply gives seqNb, cardNbrs (comma-joined), payAmt,
     * the balance left and, when this sale sold the period out, its luckyCardNbr.
     */
    static Reply purchase(Bank bank, Session s, Map<String, String> req) {
        LocalDateTime now = LocalDateTime.now();
        LuckyDraws.Draw d = bank.luckyDraws.current(now);
        if (d == null || !d.id.equals(req.get("activityId"))) {
            return Reply.error("700001", "本期活动已结束，请刷新后查看");
        }
        Bank.Account a = bank.ownedAccount(s.customer, req.get("payAcct"));
        if (a == null) return Reply.error("200001", "付款账户不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("200002", "付款账户状态异常（" + CoreHandlers.statusName(a.status) + "）");
        if (!Bank.passwordMatches(s.customer.payPwd, req.get("payPwd"))) return Reply.error("200003", "交易密码错误");
        Reply no = refusal(d, s.customer, req.get("purchaseCount"));
        if (no != null) return no;
        int n = Integer.parseInt(req.get("purchaseCount").strip());
        BigDecimal amount = LuckyDraws.PRICE.multiply(BigDecimal.valueOf(n));
        if (a.balance.compareTo(amount) < 0) return Reply.error("200004", "账户余额不足");

        a.balance = a.balance.subtract(amount);
        bank.recordTxn(a, amount.negate(), "手机银行", "一元夺宝", d.id, d.name);
        List<String> numbers = bank.luckyDraws.sell(d, s.customer, a.number, n, now);
        Bank.Payment p = new Bank.Payment();
        p.seqNb = bank.nextSeqNb();
        p.owner = s.customer.id;
        p.kind = "luckydraw";
        p.payNb = d.id;
        p.account = a.number;
        p.time = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        p.amount = amount;
        bank.payments.add(p);
        return Reply.ok("夺宝成功").put("seqNb", p.seqNb).put("activityId", d.id)
                .put("cardNbrs", String.join(",", numbers)).put("purchaseCount", n)
                .put("payAmt", amount.toPlainString()).put("bal", a.balance.toPlainString())
                .put("endDate", d.end.format(SHOWN)).put("luckyCardNbr", d.luckyNumber == null ? "" : d.luckyNumber);
    }
}
