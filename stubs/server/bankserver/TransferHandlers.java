// Part of the stand-in for the bank's server, which cannot be had: transfers and the bank look-up.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Transfers in two steps: the request (MBS1000110 inner, MBS1000130 same-name, MBS1000210
 * inter-bank, MBS1000310 / MBS1100010 to a mobile number) checks the form against the bank, keeps
 * the transfer pending under a fresh seqNb and sends an SMS code to the customer's mobile; the
 * confirmation (MBS1000120, MBS1000140, MBS1000220, MBS1000320) checks the SMS code and the payment
 * password, moves the money and records the transfer. A payee listed as "timeout" in the data file
 * is not confirmed by the core system: the payer is debited, the transfer stays 处理中 and the
 * app is answered 800005. Also MBS0000230 (the recorded transfers), MBS0000010 (bank branches),
 * MBS1000040 and MBS1100020 (the scan screen of the mobile-number transfer). A credit card of the
 * bank may be the payee of an inner transfer (a repayment) or, within its cash limit, the payer of an
 * inner or same-name one (a transfer out of the card).
 */
final class TransferHandlers {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String TIMEOUT_DESC = "交易超时，请通过［转账查询］菜单查证交易结果";

    /** A transfer waiting for its confirmation, kept in the session under "transfer:" + seqNb. */
    static final class Pending {
        String kind, payer, payee, payeeName, bankCode, bankName, memo, smsCode, validateStr;
        BigDecimal amount, fee;
        boolean savePayee, unconfirmed;
    }

    private TransferHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.register("MBS1000110", (s, req) -> request(bank, s, req, "inner"));
        server.register("MBS1000130", (s, req) -> request(bank, s, req, "same"));
        server.register("MBS1000210", (s, req) -> request(bank, s, req, "outer"));
        server.register("MBS1000310", (s, req) -> request(bank, s, req, "phone"));
        server.register("MBS1100010", (s, req) -> request(bank, s, req, "scan"));
        server.register("MBS1000120", (s, req) -> confirm(bank, s, req, "inner"));
        server.register("MBS1000140", (s, req) -> confirm(bank, s, req, "same"));
        server.register("MBS1000220", (s, req) -> confirm(bank, s, req, "outer"));
        server.register("MBS1000320", (s, req) -> confirm(bank, s, req, "phone"));
        server.register("MBS1000040", (s, req) -> scanCode(s));
        server.register("MBS1100020", (s, req) -> scanStatus(bank, s, req));
        server.register("MBS0000230", (s, req) -> query(bank, s, req));
        server.register("MBS0000010", (s, req) -> branches(bank, req));
    }

    /**
     * Request pyrAcctNb, transAmt, addMsg, isSavePyeAcct and the payee: pyeAcctNb and pyeNm
     * (inner, same-name), plus rcvAcctSvcr and openBrchNm (inter-bank), or pyePhone and pyeNm
     * (mobile number). Reply seqNb, fee; for the scan kind also validateStr.
     */
    static Reply request(Bank bank, Session session, Map<String, String> req, String kind) {
        Bank.Customer c = session.customer;
        Bank.Account payer = bank.ownedAccount(c, req.get("pyrAcctNb"));
        Bank.CreditCard card = payer == null && !kind.equals("outer") ? bank.ownedCard(c, req.get("pyrAcctNb")) : null;
        if (payer == null && card == null) return Reply.error("200001", "付款账户不存在或不属于当前客户");
        if (payer != null ? !payer.status.equals("0") : !card.status.equals("C")) return Reply.error("200002", "付款账户状态异常，不能转账");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.getOrDefault("transAmt", "").strip()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return Reply.error("300001", "转账金额有误");
        }
        if (amount.signum() <= 0) return Reply.error("300001", "转账金额有误");
        Pending p = new Pending();
        p.kind = kind;
        p.payer = payer != null ? payer.number : card.number;
        p.amount = amount;
        p.memo = req.getOrDefault("addMsg", "");
        p.savePayee = "1".equals(req.get("isSavePyeAcct"));
        p.payeeName = req.getOrDefault("pyeNm", "").strip();
        p.bankCode = "";
        p.bankName = "";
        Reply error = switch (kind) {
            case "inner", "same" -> innerPayee(bank, c, req, p);
            case "outer" -> outerPayee(bank, req, p);
            default -> phonePayee(bank, c, req, p);
        };
        if (error != null) return error;
        if (p.payee.equals(p.payer)) return Reply.error("300003", "收款账号与付款账号不能相同");
        p.fee = fee(kind, amount);
        if (payer == null && cashAvailable(card).compareTo(amount.add(p.fee)) < 0) return Reply.error("200004", "信用卡可转出额度不足");
        if (payer != null && payer.balance.compareTo(amount.add(p.fee)) < 0) return Reply.error("200003", "账户余额不足");
        p.smsCode = bank.sendSmsCode(c.mobile);
        String seqNb = bank.nextSeqNb();
        Reply r = Reply.ok("短信验证码已发送").put("seqNb", seqNb).put("fee", p.fee.toPlainString());
        if (kind.equals("scan")) {
            p.validateStr = String.format("%08d", Math.abs((seqNb + c.id + System.nanoTime()).hashCode()) % 100_000_000);
            r.put("validateStr", p.validateStr);
            session.data.put("transfer:scan", seqNb);
        }
        session.data.put("transfer:" + seqNb, p);
        return r;
    }

    /** Inner: an account of this bank whose holder is pyeNm. Same-name: another account of the customer. */
    private static Reply innerPayee(Bank bank, Bank.Customer c, Map<String, String> req, Pending p) {
        p.payee = req.getOrDefault("pyeAcctNb", "").strip();
        if (p.kind.equals("same")) {
            Bank.Account a = bank.ownedAccount(c, p.payee);
            if (a == null) return Reply.error("300002", "收款账户不是您的下挂账户");
            p.payeeName = c.name;
        } else if (bank.creditCards.containsKey(p.payee)) {
            Bank.CreditCard k = bank.creditCards.get(p.payee);
            if (!bank.customers.get(k.owner).name.equals(p.payeeName)) return Reply.error("300004", "收款人户名与卡号不符");
            p.unconfirmed = bank.unconfirmedPayees.contains(p.payee);
            return null;
        } else if (bank.unconfirmedPayees.contains(p.payee)) {
            p.unconfirmed = true;
            return null;
        } else {
            Bank.Account a = bank.accounts.get(p.payee);
            if (a == null) return Reply.error("300002", "收款账户不存在");
            if (!bank.customers.get(a.owner).name.equals(p.payeeName)) return Reply.error("300004", "收款人户名与账号不符");
        }
        Bank.Account a = bank.accounts.get(p.payee);
        if (!a.status.equals("0")) return Reply.error("300005", "收款账户状态异常，不能转入");
        return null;
    }

    /** Inter-bank: any account of another bank, with the bank's number (rcvAcctSvcr) and name. */
    private static Reply outerPayee(Bank bank, Map<String, String> req, Pending p) {
        p.payee = req.getOrDefault("pyeAcctNb", "").strip();
        p.bankCode = req.getOrDefault("rcvAcctSvcr", "").strip();
        p.bankName = req.getOrDefault("openBrchNm", "").strip();
        if (p.payee.isEmpty() || p.payeeName.isEmpty()) return Reply.error("300002", "请输入收款人账号和户名");
        if (p.bankCode.isEmpty()) return Reply.error("300006", "请选择收款人开户行");
        if (bank.accounts.containsKey(p.payee)) return Reply.error("300007", "收款账户为本行账户，请使用行内转账");
        p.unconfirmed = bank.unconfirmedPayees.contains(p.payee);
        return null;
    }

    /** Mobile number: the normal current account of the customer whose mobile is pyePhone and name pyeNm. */
    private static Reply phonePayee(Bank bank, Bank.Customer c, Map<String, String> req, Pending p) {
        String phone = req.getOrDefault("pyePhone", "").strip();
        for (Bank.Customer other : bank.customers.values()) {
            if (!other.mobile.equals(phone)) continue;
            if (!other.name.equals(p.payeeName)) return Reply.error("300004", "收款人姓名与手机号码不符");
            for (Bank.Account a : bank.accountsOf(other)) {
                if (a.type.equals("001") && a.status.equals("0")) {
                    p.payee = a.number;
                    return null;
                }
            }
            return Reply.error("300005", "收款人没有可以转入的账户");
        }
        return Reply.error("300008", "该手机号码未开通手机号转账");
    }

    /** What may still be transferred out of a credit card: its cash limit, at most the unused credit. */
    static BigDecimal cashAvailable(Bank.CreditCard card) {
        return card.cashLimit.min(card.creditLimit.subtract(card.owed.max(BigDecimal.ZERO))).max(BigDecimal.ZERO);
    }

    /** Inner, same-name and mobile-number transfers are free; inter-bank ones cost 0.5%, 2 to 50 yuan. */
    static BigDecimal fee(String kind, BigDecimal amount) {
        if (!kind.equals("outer")) return BigDecimal.ZERO.setScale(2);
        BigDecimal f = amount.multiply(new BigDecimal("0.005")).setScale(2, RoundingMode.HALF_UP);
        return f.max(new BigDecimal("2.00")).min(new BigDecimal("50.00"));
    }

    /**
     * Request seqNb, checkCode, payPwd, bPhoneNumber. Checks them, moves the money and records the
     * transfer. Reply transAmt, fee, and for the inter-bank kind pyrAcctNb, pyeAcctNb, pyeNm.
     */
    static Reply confirm(Bank bank, Session session, Map<String, String> req, String kind) {
        String seqNb = req.getOrDefault("seqNb", "");
        Pending p = session.data.get("transfer:" + seqNb) instanceof Pending pending ? pending : null;
        boolean sameKind = p != null && (p.kind.equals(kind) || kind.equals("phone") && p.kind.equals("scan"));
        if (!sameKind) return Reply.error("400008", "交易不存在或已失效，请重新操作");
        if (!p.smsCode.equals(req.getOrDefault("checkCode", "").strip())) return Reply.error("400009", "短信验证码错误");
        if (!Bank.passwordMatches(session.customer.payPwd, req.get("payPwd"))) return Reply.error("400010", "交易密码错误");
        Bank.Account payer = bank.accounts.get(p.payer);
        Bank.CreditCard payerCard = payer == null ? bank.creditCards.get(p.payer) : null;
        BigDecimal total = p.amount.add(p.fee);
        if (payer != null && payer.balance.compareTo(total) < 0) return Reply.error("200003", "账户余额不足");
        if (payerCard != null && cashAvailable(payerCard).compareTo(total) < 0) return Reply.error("200004", "信用卡可转出额度不足");
        session.data.remove("transfer:" + seqNb);
        if (payer != null) {
            payer.balance = payer.balance.subtract(total);
            bank.recordTxn(payer, total.negate(), "手机银行", channelMemo(p.kind), p.payee, p.payeeName);
        } else {
            bank.repayCard(payerCard, total.negate(), "手机银行转出 " + p.payee); // a negative repayment: owes more
        }
        Bank.Account payee = bank.accounts.get(p.payee);
        Bank.CreditCard payeeCard = bank.creditCards.get(p.payee);
        if (payee != null && !p.unconfirmed) {
            payee.balance = payee.balance.add(p.amount);
            bank.recordTxn(payee, p.amount, "手机银行", channelMemo(p.kind), p.payer, session.customer.name);
        } else if (payeeCard != null && !p.unconfirmed) {
            bank.repayCard(payeeCard, p.amount, "手机银行还款");
        }
        Bank.Transfer t = new Bank.Transfer();
        t.seqNb = seqNb;
        t.owner = session.customer.id;
        t.kind = p.kind;
        t.payer = p.payer;
        t.payee = p.payee;
        t.payeeName = p.payeeName;
        t.bankCode = p.bankCode;
        t.bankName = p.bankName;
        t.memo = p.memo;
        t.amount = p.amount;
        t.fee = p.fee;
        t.time = LocalDateTime.now().format(STAMP);
        t.statusCode = p.unconfirmed ? "10" : "20";
        t.statusText = p.unconfirmed ? "处理中" : "成功";
        bank.transfers.add(t);
        if (p.savePayee && !p.kind.equals("same")) savePayee(bank, session.customer, p);
        if (p.unconfirmed) return Reply.error("800005", TIMEOUT_DESC);
        return Reply.ok("转账成功").put("transAmt", p.amount.toPlainString()).put("fee", p.fee.toPlainString())
                .put("pyrAcctNb", p.payer).put("pyeAcctNb", p.payee).put("pyeNm", p.payeeName);
    }

    private static String channelMemo(String kind) {
        return switch (kind) {
            case "inner" -> "行内转账";
            case "same" -> "下挂账户间转账";
            case "outer" -> "跨行转账";
            default -> "手机号转账";
        };
    }

    /** Adds the payee to the customer's saved payees (type "0" this bank, "2" others) unless there. */
    private static void savePayee(Bank bank, Bank.Customer c, Pending p) {
        String type = p.kind.equals("outer") ? "2" : "0";
        for (Bank.Payee old : bank.payeesOf(c, type)) {
            if (old.account.equals(p.payee)) return;
        }
        Bank.Payee n = new Bank.Payee();
        n.owner = c.id;
        n.type = type;
        n.account = p.payee;
        n.name = p.payeeName;
        n.alias = p.payeeName;
        n.branchId = p.bankCode;
        n.branchName = p.kind.equals("outer") ? p.bankName : "";
        bank.payees.add(n);
    }

    /** The scan screen's validate code: validateStr of the session's latest scan transfer. */
    static Reply scanCode(Session session) {
        Object seqNb = session.data.get("transfer:scan");
        Pending p = seqNb == null ? null : session.data.get("transfer:" + seqNb) instanceof Pending q ? q : null;
        if (p == null) return Reply.error("400008", "交易不存在或已失效，请重新操作");
        return Reply.ok("查询成功").put("seqNb", seqNb).put("validateStr", p.validateStr);
    }

    /** Request seqNb. stt "0" waiting for its confirmation, then the recorded transfer's state: 1 done, 9 unknown. */
    static Reply scanStatus(Bank bank, Session session, Map<String, String> req) {
        String seqNb = req.getOrDefault("seqNb", "");
        if (session.data.get("transfer:" + seqNb) instanceof Pending) return Reply.ok("等待确认").put("stt", "0");
        for (Bank.Transfer t : bank.transfers) {
            if (t.seqNb.equals(seqNb) && t.owner.equals(session.customer.id)) {
                return Reply.ok(t.statusText).put("stt", t.statusCode.equals("20") ? "1" : "9");
            }
        }
        return Reply.error("400008", "交易不存在或已失效，请重新操作");
    }

    /**
     * Request acct, bgnDt, endDt (yyyyMMdd), turnPageBgnPos (1-based), turnPageShowQnt. The
     * transfers from the account in those days, newest first; turnPageTotalQnt counts them all.
     */
    static Reply query(Bank bank, Session session, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(session.customer, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        String from = req.getOrDefault("bgnDt", "");
        String to = req.getOrDefault("endDt", "");
        if (from.isEmpty()) from = "00000000";
        if (to.isEmpty()) to = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        List<Bank.Transfer> found = new ArrayList<>();
        for (int i = bank.transfers.size() - 1; i >= 0; i--) {
            Bank.Transfer t = bank.transfers.get(i);
            String day = t.time.substring(0, 8);
            if (t.payer.equals(a.number) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) found.add(t);
        }
        Reply r = Reply.ok(found.isEmpty() ? "没有符合条件的转账记录" : "查询成功").put("turnPageTotalQnt", found.size()).emptyList();
        for (Bank.Transfer t : page(found, req)) {
            r.item("tranDt", t.time, "pyeAcctNb", t.payee, "pyeNm", t.payeeName, "tranAmt", t.amount.toPlainString(),
                    "tramway", channelMemo(t.kind), "tranSt", t.statusText, "tranSttCd", t.statusCode,
                    "fee", t.fee.toPlainString(), "rcvAcctSvcr", t.bankCode, "openBrchNm", t.bankName, "addMsg", t.memo);
        }
        return r;
    }

    /**
     * Request ptyTyp, ptyNm, province, city, turnPageBgnPos, turnPageShowQnt. A 12-digit ptyTyp is
     * a branch number (the exact search); otherwise the branches of that bank class in the area,
     * whose name holds ptyNm. Items ptyId, ptyNm, ptyAddr; turnPageTotalQnt counts them all.
     */
    static Reply branches(Bank bank, Map<String, String> req) {
        String type = req.getOrDefault("ptyTyp", "").strip();
        String key = req.getOrDefault("ptyNm", "").strip();
        String province = req.getOrDefault("province", "").strip();
        String city = req.getOrDefault("city", "").strip();
        boolean exact = type.matches("\\d{12}");
        List<Bank.Branch> found = new ArrayList<>();
        for (Bank.Branch b : bank.branches) {
            boolean match = exact ? b.id.equals(type)
                    : b.bankClass.equals(type) && (province.isEmpty() || b.province.equals(province))
                            && (city.isEmpty() || b.city.equals(city)) && b.name.contains(key);
            if (match) found.add(b);
        }
        if (found.isEmpty()) return Reply.error("300009", "没有符合条件的开户行");
        Reply r = Reply.ok("查询成功").put("turnPageTotalQnt", found.size()).emptyList();
        for (Bank.Branch b : page(found, req)) r.item("ptyId", b.id, "ptyNm", b.name, "ptyAddr", b.address);
        return r;
    }

    /** The page asked for by turnPageBgnPos (1-based) and turnPageShowQnt; all when they are empty. */
    static <T> List<T> page(List<T> all, Map<String, String> req) {
        int from = number(req.get("turnPageBgnPos"), 1) - 1;
        int count = number(req.get("turnPageShowQnt"), all.size());
        from = Math.max(0, Math.min(from, all.size()));
        return all.subList(from, Math.min(all.size(), from + Math.max(0, count)));
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null || s.isBlank() ? otherwise : Integer.parseInt(s.strip());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
