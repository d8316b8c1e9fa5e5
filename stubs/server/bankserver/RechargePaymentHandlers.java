// Part of the stand-in for the bank's server, which cannot be had: mobile recharge and bill payments.
package bankserver;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * Mobile recharge (MBS2000110 offers, MBS2000120 order, MBS2000130 pay), bill payment (缴费通:
 * MBS3001920/3001950/3001980 bill look-up, MBS3001930/3001960/3001990/3002010 order,
 * MBS3001940/3001970/3002000/3002020 pay) and the payment book (MBS3001910 list, MBS3002030 add,
 * MBS3002040 delete). An order is kept in the session under its seqNb, with the SMS code sent to
 * the customer's mobile; paying it checks that code and the payment password, then debits the account.
 * A recharge of a number in bank.unconfirmedPayees is debited but not confirmed: 800005.
 */
final class RechargePaymentHandlers {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Payment-book kinds by midTransNb 01..04. */
    private static final String[] KINDS = {"mobile", "electric", "water", "credit"};

    /** An order waiting for its pay request. */
    private static final class Order {
        String kind, payNb, account, smsCode, area;
        /** What the account pays, and what the bill is credited with (a recharge's face value). */
        BigDecimal amount, credit;
        boolean saveNumber;
    }

    private RechargePaymentHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.register("MBS2000110", (s, req) -> rechargeOffers(bank, req));
        server.register("MBS2000120", (s, req) -> rechargeOrder(bank, s, req));
        server.register("MBS2000130", (s, req) -> pay(bank, s, req, "recharge", req.get("acct")));
        server.register("MBS3001920", (s, req) -> billLookUp(bank, "mobile", req.get("payNb"), null));
        server.register("MBS3001950", (s, req) -> billLookUp(bank, "electric", req.get("payNb"), req.get("backup1")));
        server.register("MBS3001980", (s, req) -> billLookUp(bank, "water", req.get("payNb"), req.get("backup1")));
        server.register("MBS3001930", (s, req) -> billOrder(bank, s, req, "mobile"));
        server.register("MBS3001960", (s, req) -> billOrder(bank, s, req, "electric"));
        server.register("MBS3001990", (s, req) -> billOrder(bank, s, req, "water"));
        server.register("MBS3002010", (s, req) -> billOrder(bank, s, req, "credit"));
        server.register("MBS3001940", (s, req) -> pay(bank, s, req, "mobile", null));
        server.register("MBS3001970", (s, req) -> pay(bank, s, req, "electric", null));
        server.register("MBS3002000", (s, req) -> pay(bank, s, req, "water", null));
        server.register("MBS3002020", (s, req) -> pay(bank, s, req, "credit", null));
        server.register("MBS3001910", (s, req) -> numberList(bank, s, req));
        server.register("MBS3002030", (s, req) -> numberAdd(bank, s, req));
        server.register("MBS3002040", (s, req) -> numberDelete(bank, s, req));
    }

    /** The carrier of an 11-digit mobile number by its longest known prefix, or null. */
    static String carrierOf(Bank bank, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return null;
        for (int n = mobile.length(); n > 0; n--) {
            String c = bank.carriers.get(mobile.substring(0, n));
            if (c != null) return c;
        }
        return null;
    }

    /** Request mobile. Reply provider and items caseId, payAmt (price), showAmt (face value). */
    static Reply rechargeOffers(Bank bank, Map<String, String> req) {
        String carrier = carrierOf(bank, req.get("mobile"));
        if (carrier == null) return Reply.error("400001", "暂不支持该手机号码充值");
        Reply r = Reply.ok("查询成功").put("provider", carrier).emptyList();
        for (Bank.RechargeCase c : bank.rechargeCases) {
            if (c.carrier.equals(carrier)) r.item("caseId", c.id, "payAmt", c.price.toPlainString(), "showAmt", c.faceValue);
        }
        return r;
    }

    /** Request mobile, caseId, tranNumber. Makes an order, sends the SMS code; reply seqNb, transAmt. */
    static Reply rechargeOrder(Bank bank, Session session, Map<String, String> req) {
        String carrier = carrierOf(bank, req.get("mobile"));
        if (carrier == null) return Reply.error("400001", "暂不支持该手机号码充值");
        for (Bank.RechargeCase c : bank.rechargeCases) {
            if (c.id.equals(req.get("caseId")) && c.carrier.equals(carrier)) {
                Order o = new Order();
                o.kind = "recharge";
                o.payNb = req.get("mobile");
                o.amount = c.price;
                o.credit = new BigDecimal(c.faceValue);
                String seqNb = newOrder(bank, session, o);
                return Reply.ok("下单成功").put("seqNb", seqNb).put("transAmt", c.price.toPlainString());
            }
        }
        return Reply.error("400002", "充值面额不存在");
    }

    /**
     * Request payNb and, for electricity and water, backup1 (the power grid 0/1 or the water
     * company code). Reply name, payType (0 owes, 1 owes nothing), breMon, brePay, totalPay.
     */
    static Reply billLookUp(Bank bank, String kind, String payNb, String area) {
        Bank.Bill b = bank.bill(kind, payNb == null ? "" : payNb.strip());
        if (b == null) return Reply.error("400003", "未查询到该号码的缴费信息");
        if (area != null && !area.equals(b.area)) {
            return Reply.error("400004", kind.equals("electric") ? "用电类型与用户编号不符" : "缴费地区与接水点号不符");
        }
        boolean owes = b.owed.signum() > 0;
        return Reply.ok("查询成功").put("name", b.name).put("payType", owes ? "0" : "1")
                .put("breMon", b.arrearMonths).put("brePay", b.penalty.toPlainString())
                .put("totalPay", (owes ? b.owed : BigDecimal.ZERO.setScale(2)).toPlainString());
    }

    /**
     * Request payNb, cardAcctNb (the paying account), payAmt, isSavePayBook and cutType or localNm.
     * Makes an order and sends the SMS code; reply seqNb, cardAcctNb, payAmt, payNb.
     */
    static Reply billOrder(Bank bank, Session session, Map<String, String> req, String kind) {
        String payNb = req.getOrDefault("payNb", "").strip();
        if (payNb.isEmpty()) return Reply.error("400005", "缴费号码不能为空");
        Bank.Account a = bank.ownedAccount(session.customer, req.get("cardAcctNb"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        BigDecimal amount = amount(req.get("payAmt"));
        if (amount == null) return Reply.error("400006", "缴费金额不正确");
        Bank.Bill b = bank.bill(kind, payNb);
        if (!kind.equals("credit") && b == null) return Reply.error("400003", "未查询到该号码的缴费信息");
        if (b != null && !kind.equals("mobile") && amount.compareTo(b.owed) < 0) {
            return Reply.error("400007", "缴费金额需大于或等于应缴费金额总计");
        }
        Order o = new Order();
        o.kind = kind;
        o.payNb = payNb;
        o.account = a.number;
        o.amount = o.credit = amount;
        o.area = b == null ? "" : b.area;
        o.saveNumber = "1".equals(req.get("isSavePayBook"));
        String seqNb = newOrder(bank, session, o);
        return Reply.ok("下单成功").put("seqNb", seqNb).put("cardAcctNb", a.number)
                .put("payAmt", amount.toPlainString()).put("payNb", payNb);
    }

    /**
     * Request seqNb, checkCode, payPwd (and acct for a recharge). Checks the order, the SMS code,
     * the payment password and the balance, then debits the account and settles the bill.
     * Reply payNb, cardAcctNb, payAmt.
     */
    static Reply pay(Bank bank, Session session, Map<String, String> req, String kind, String acct) {
        String key = "payment:" + req.get("seqNb");
        Order o = session.data.get(key) instanceof Order order ? order : null;
        if (o == null || !o.kind.equals(kind)) return Reply.error("400008", "交易不存在或已失效，请重新操作");
        if (acct != null) o.account = acct;
        Bank.Account a = bank.ownedAccount(session.customer, o.account);
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        if (!o.smsCode.equals(req.getOrDefault("checkCode", "").strip())) return Reply.error("400009", "短信验证码错误");
        if (!Bank.passwordMatches(session.customer.payPwd, req.get("payPwd"))) return Reply.error("400010", "交易密码错误");
        if (!a.status.equals("0")) return Reply.error("200002", "账户状态异常，不能付款");
        if (a.balance.compareTo(o.amount) < 0) return Reply.error("200003", "账户余额不足");
        a.balance = a.balance.subtract(o.amount);
        bank.recordTxn(a, o.amount.negate(), "手机银行", kind.equals("recharge") ? "手机充值" : "缴费通", o.payNb, "");
        session.data.remove(key);
        Bank.Payment p = new Bank.Payment();
        p.seqNb = req.get("seqNb");
        p.owner = session.customer.id;
        p.kind = kind;
        p.payNb = o.payNb;
        p.account = a.number;
        p.amount = o.amount;
        p.time = LocalDateTime.now().format(STAMP);
        bank.payments.add(p);
        if (kind.equals("recharge") && bank.unconfirmedPayees.contains(o.payNb)) {
            return Reply.error("800005", "交易超时，请通过［转账查询］菜单查证交易结果");
        }
        Bank.Bill b = bank.bill(kind.equals("recharge") ? "mobile" : kind, o.payNb);
        if (b != null) {
            b.owed = b.owed.subtract(o.credit);
            if (b.owed.signum() <= 0 && !b.kind.equals("mobile")) {
                b.owed = BigDecimal.ZERO.setScale(2);
                b.arrearMonths = 0;
                b.penalty = BigDecimal.ZERO.setScale(2);
            }
        }
        Bank.CreditCard card = kind.equals("credit") ? bank.creditCards.get(o.payNb) : null;
        if (card != null) bank.repayCard(card, o.amount, "缴费通还款");
        if (o.saveNumber) save(bank, session.customer, kind, o.payNb, b == null ? "" : b.name, o.area);
        return Reply.ok(kind.equals("recharge") ? "充值成功" : "缴费成功").put("payNb", o.payNb)
                .put("cardAcctNb", a.number).put("payAmt", o.amount.toPlainString());
    }

    /** Request midTransNb 01..04. Items payNb, name, localNm, cutType of the customer's saved numbers. */
    static Reply numberList(Bank bank, Session session, Map<String, String> req) {
        String kind = kind(req.get("midTransNb"));
        if (kind == null) return Reply.error("400011", "缴费类型不正确");
        List<Bank.PayNumber> list = bank.payNumbersOf(session.customer, kind);
        Reply r = Reply.ok(list.isEmpty() ? "您还没有保存缴费号码" : "查询成功").emptyList();
        for (Bank.PayNumber p : list) r.item("payNb", p.payNb, "name", p.name, "localNm", localNm(p), "cutType", cutType(p));
        return r;
    }

    /** Request payNb, name, localNm, cutType, passwd (empty), midTransNb. Saves the number. */
    static Reply numberAdd(Bank bank, Session session, Map<String, String> req) {
        String kind = kind(req.get("midTransNb"));
        if (kind == null) return Reply.error("400011", "缴费类型不正确");
        String payNb = req.getOrDefault("payNb", "").strip(), name = req.getOrDefault("name", "").strip();
        if (payNb.isEmpty() || name.isEmpty()) return Reply.error("400012", "缴费号码和户名不能为空");
        String area = kind.equals("electric") ? req.getOrDefault("cutType", "") : kind.equals("water") ? req.getOrDefault("localNm", "") : "";
        if (!kind.equals("mobile") && !kind.equals("credit") && area.isEmpty()) return Reply.error("400013", "请选择用电类型或缴费地区");
        for (Bank.PayNumber p : bank.payNumbersOf(session.customer, kind)) {
            if (p.payNb.equals(payNb)) return Reply.error("400014", "该缴费号码已存在");
        }
        save(bank, session.customer, kind, payNb, name, area);
        return Reply.ok("添加成功");
    }

    /** Request payNb, name, localNm, cutType. Removes the customer's saved number that matches. */
    static Reply numberDelete(Bank bank, Session session, Map<String, String> req) {
        for (Bank.PayNumber p : bank.payNumbers) {
            if (p.owner.equals(session.customer.id) && p.payNb.equals(req.get("payNb"))
                    && localNm(p).equals(req.getOrDefault("localNm", "")) && cutType(p).equals(req.getOrDefault("cutType", ""))) {
                bank.payNumbers.remove(p);
                return Reply.ok("删除成功");
            }
        }
        return Reply.error("400015", "该缴费号码不存在");
    }

    /** Keeps the order in the session under a new seqNb and sends its SMS code; returns the seqNb. */
    private static String newOrder(Bank bank, Session session, Order o) {
        String seqNb = bank.nextSeqNb();
        o.smsCode = bank.sendSmsCode(session.customer.mobile);
        session.data.put("payment:" + seqNb, o);
        return seqNb;
    }

    private static void save(Bank bank, Bank.Customer c, String kind, String payNb, String name, String area) {
        for (Bank.PayNumber p : bank.payNumbersOf(c, kind)) if (p.payNb.equals(payNb)) return;
        Bank.PayNumber p = new Bank.PayNumber();
        p.owner = c.id;
        p.kind = kind;
        p.payNb = payNb;
        p.name = name;
        p.area = area;
        bank.payNumbers.add(p);
    }

    private static String kind(String midTransNb) {
        if (midTransNb == null || !midTransNb.matches("0[1-4]")) return null;
        return KINDS[midTransNb.charAt(1) - '1'];
    }

    private static String localNm(Bank.PayNumber p) {
        return p.kind.equals("water") ? p.area : "";
    }

    private static String cutType(Bank.PayNumber p) {
        return p.kind.equals("electric") ? p.area : "";
    }

    /** A positive amount in yuan with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.strip());
            return v.signum() > 0 && v.scale() <= 2 ? v.setScale(2) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
