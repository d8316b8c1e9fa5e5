// Part of the stand-in for the bank's server, which cannot be had: agent-assisted and card-less withdrawal.
package bankserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Agent-assisted withdrawal (助农取款): MBS5000110 the withdrawal points (operTyp 1 look-up, 2 the
 * customer's common points, 3 the cities, 4 the counties of cityId; answered as MBS5000111, the
 * only code the app's sendRequest2 slot is served for), MBS5000120 add (operTyp 0) or remove (1) a
 * common point, MBS5000130 the withdrawal at a point, which debits the account, is journaled in
 * Bank.payments and may save the point. Card-less withdrawal (无卡取款): MBS3000240 books a
 * withdrawal, kept back from the account's balance until its last day, MBS3000250 lists the
 * account's bookings.
 */
final class HelpFarmersWithdrawalHandlers {
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** The most one withdrawal at a point pays out, in yuan. */
    private static final BigDecimal AGENT_MAX = new BigDecimal("2000.00");
    /** The most one booking may take; bookings go in whole hundreds (the cash machine's notes). */
    private static final BigDecimal BOOKING_MAX = new BigDecimal("5000.00");
    private static final BigDecimal HUNDRED = new BigDecimal("100");
    /** Days a booking can be drawn on, the day it is made included. */
    private static final int BOOKING_DAYS = 2;

    private HelpFarmersWithdrawalHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        DepositCashBook book = bank.depositCashBook;
        server.register("MBS5000110", (s, req) -> points(book, s.customer, req));
        server.register("MBS5000120", (s, req) -> keepPoint(book, s.customer, req));
        server.register("MBS5000130", (s, req) -> withdrawAtPoint(bank, book, s.customer, req));
        server.register("MBS3000240", (s, req) -> book(bank, book, s.customer, req));
        server.register("MBS3000250", (s, req) -> bookings(bank, book, s.customer, req));
    }

    /**
     * operTyp 1: points whose merNode is merNode and whose name, contact and address contain
     * merName, contact and address (empty matches all), in cityId / countyId, paged by
     * turnPageBgnPos (1-based; 0 read as 1) and turnPageShowQnt; 2: the common points; items
     * merNode merName contact address cityId countyId. 3: cities, 4: counties of cityId; items id
     * name.
     */
    static Reply points(DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        String op = req.getOrDefault("operTyp", "");
        Reply r = Reply.ok("查询成功").emptyList();
        switch (op) {
            case "1" -> {
                List<DepositCashBook.Merchant> found = new ArrayList<>();
                for (DepositCashBook.Merchant m : book.merchants.values()) {
                    if (matches(m.node, req.get("merNode"), true) && matches(m.name, req.get("merName"), false)
                            && matches(m.contact, req.get("contact"), false) && matches(m.address, req.get("address"), false)
                            && matches(m.cityId, req.get("cityId"), true) && matches(m.countyId, req.get("countyId"), true)) {
                        found.add(m);
                    }
                }
                int start = Math.max(1, parseInt(req.get("turnPageBgnPos"), 1));
                int count = Math.max(1, parseInt(req.get("turnPageShowQnt"), 10));
                r.put("turnPageTotalQnt", found.size());
                for (int i = start - 1; i < found.size() && i < start - 1 + count; i++) item(r, found.get(i));
            }
            case "2" -> {
                List<String> saved = book.savedOf(c.id);
                r.put("turnPageTotalQnt", saved.size());
                for (String node : saved) item(r, book.merchants.get(node));
            }
            case "3", "4" -> {
                String parent = op.equals("3") ? "" : req.getOrDefault("cityId", "").strip();
                if (op.equals("4") && parent.isEmpty()) return Reply.error("510001", "请先选择市");
                for (DepositCashBook.Area a : book.areas) {
                    if (a.parent.equals(parent)) r.item("id", a.id, "name", a.name);
                }
            }
            default -> {
                return Reply.error("510002", "操作类型有误");
            }
        }
        return r;
    }

    /** operTyp 0 adds merNode to the customer's common points, 1 removes it. */
    static Reply keepPoint(DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        String node = req.getOrDefault("merNode", "").strip();
        List<String> saved = book.savedOf(c.id);
        if ("1".equals(req.get("operTyp"))) {
            if (!saved.remove(node)) return Reply.error("510011", "该取款点不是常用取款点");
            return Reply.ok("删除常用取款点成功");
        }
        if (!"0".equals(req.get("operTyp"))) return Reply.error("510002", "操作类型有误");
        if (!book.merchants.containsKey(node)) return Reply.error("510012", "取款点不存在");
        if (saved.contains(node)) return Reply.error("510013", "该取款点已是常用取款点");
        saved.add(node);
        return Reply.ok("添加常用取款点成功");
    }

    /**
     * Request pyrAcctNb, transAmt, merNode, isSaveMer (1 saves the point), payPwd: the cash the
     * point pays out is taken from the account. Reply seqNb, transAmt, merNode, merName, fee, bal.
     */
    static Reply withdrawAtPoint(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("pyrAcctNb"));
        if (a == null) return Reply.error("200001", "付款账户不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("200002", "账户状态为" + CoreHandlers.statusName(a.status) + "，不能取款");
        DepositCashBook.Merchant m = book.merchants.get(req.getOrDefault("merNode", "").strip());
        if (m == null) return Reply.error("510012", "取款点不存在");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        BigDecimal amount = DepositsHandlers.amount(req.get("transAmt"));
        if (amount == null) return Reply.error("510021", "取款金额有误");
        if (amount.compareTo(AGENT_MAX) > 0) return Reply.error("510022", "单笔取款不能超过" + AGENT_MAX.toPlainString() + "元");
        BigDecimal usable = a.balance.subtract(book.booked(a.number, LocalDate.now().format(DAY)));
        if (amount.compareTo(usable) > 0) return Reply.error("510023", "账户可用余额不足");
        a.balance = a.balance.subtract(amount);
        bank.recordTxn(a, amount.negate(), "助农取款", m.name, m.node, m.name);
        Bank.Payment p = new Bank.Payment();
        p.seqNb = bank.nextSeqNb();
        p.owner = c.id;
        p.kind = "助农取款";
        p.payNb = m.node;
        p.account = a.number;
        p.time = LocalDateTime.now().format(STAMP);
        p.amount = amount;
        bank.payments.add(p);
        if ("1".equals(req.get("isSaveMer")) && !book.savedOf(c.id).contains(m.node)) book.savedOf(c.id).add(m.node);
        return Reply.ok("取款成功").put("seqNb", p.seqNb).put("transAmt", amount.toPlainString()).put("merNode", m.node)
                .put("merName", m.name).put("fee", "0.00").put("bal", a.balance.toPlainString());
    }

    /**
     * Request acctNb, tranAmt (the app sends its display text, e.g. "1,000.00元"), payPwd, memo.
     * Reply resid (the booking number), tranAmt, expr (the fee), expDt (the last day), acctNb.
     */
    static Reply book(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("acctNb"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("200002", "账户状态为" + CoreHandlers.statusName(a.status) + "，不能预约");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        BigDecimal amount = DepositsHandlers.amount(req.get("tranAmt"));
        if (amount == null) return Reply.error("510031", "预约金额有误");
        if (amount.remainder(HUNDRED).signum() != 0) return Reply.error("510032", "预约取款金额须为100元的整数倍");
        if (amount.compareTo(BOOKING_MAX) > 0) return Reply.error("510033", "单笔预约取款不能超过" + BOOKING_MAX.toPlainString() + "元");
        LocalDate today = LocalDate.now();
        if (amount.compareTo(a.balance.subtract(book.booked(a.number, today.format(DAY)))) > 0) {
            return Reply.error("510023", "账户可用余额不足");
        }
        DepositCashBook.Booking b = new DepositCashBook.Booking();
        b.resid = bank.nextSeqNb();
        b.owner = c.id;
        b.account = a.number;
        b.date = today.format(DAY);
        b.expDt = today.plusDays(BOOKING_DAYS - 1).format(DAY);
        b.memo = req.getOrDefault("memo", "");
        b.amount = amount;
        b.fee = BigDecimal.ZERO.setScale(2);
        book.bookings.add(b);
        return Reply.ok("预约成功").put("resid", b.resid).put("tranAmt", amount.toPlainString())
                .put("expr", b.fee.toPlainString()).put("expDt", b.expDt).put("acctNb", a.number);
    }

    /**
     * Request acctNb, payPwd: the account's bookings, newest first; items resid tranAmt expr stt
     * (未取款 until the last day, then 已过期) memo (the booking's memo, else its last day).
     */
    static Reply bookings(Bank bank, DepositCashBook book, Bank.Customer c, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(c, req.get("acctNb"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        if (!Bank.passwordMatches(c.payPwd, req.get("payPwd"))) return Reply.error("200023", "交易密码错误");
        String today = LocalDate.now().format(DAY);
        Reply r = Reply.ok("查询成功").emptyList();
        int n = 0;
        for (int i = book.bookings.size() - 1; i >= 0; i--) {
            DepositCashBook.Booking b = book.bookings.get(i);
            if (!b.account.equals(a.number)) continue;
            n++;
            String memo = b.memo.isEmpty() ? "有效期至" + b.expDt.substring(0, 4) + "-" + b.expDt.substring(4, 6) + "-"
                    + b.expDt.substring(6) : b.memo;
            r.item("resid", b.resid, "tranAmt", b.amount.toPlainString(), "expr", b.fee.toPlainString(),
                    "stt", b.expDt.compareTo(today) >= 0 ? "未取款" : "已过期", "memo", memo);
        }
        return r.put("turnPageTotalQnt", n);
    }

    private static void item(Reply r, DepositCashBook.Merchant m) {
        r.item("merNode", m.node, "merName", m.name, "contact", m.contact, "address", m.address,
                "cityId", m.cityId, "countyId", m.countyId);
    }

    /** True when the wanted text is empty, or equals (exact) or is contained in the value. */
    private static boolean matches(String value, String wanted, boolean exact) {
        if (wanted == null || wanted.strip().isEmpty()) return true;
        return exact ? value.equals(wanted.strip()) : value.contains(wanted.strip());
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s == null ? "" : s.strip());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
