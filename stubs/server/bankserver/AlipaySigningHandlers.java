// Part of the stand-in for the bank's server, which cannot be had: service sign-ups (签约管理).
package bankserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The sign-ups of a card (ServiceBook.SignUp). Each kind has a state query, a request that sends
 * an SMS code and returns a seqNb, a confirmation checking the code and the payment password, and
 * a cancellation:
 * SMS alerts (01) MBS3001400 list, MBS3001360 code, MBS3001410 sign a mobile, MBS3001420 cancel;
 * phone payment (02) MBS3001760 state, MBS3001430 request, MBS3001440 confirm, MBS3001450 cancel;
 * UnionPay online (03) MBS3001800 state, MBS3001460 request, MBS3001470 confirm, MBS3001480 cancel;
 * UnionPay transfer (04) MBS3001800 state, MBS3001750 code, MBS3001490 sign, MBS3001500 cancel.
 * A state query answers 000000 with msgDesc 成功 and the limits when the card is signed, 失败 when
 * not (the screens branch on that text).
 * Alipay (支付宝) sends the inner-transfer codes: MBS1000110 without a payee account is an order
 * payment, a transfer to Alipay's account ALIPAY_ACCT; without an amount it is a quick-pay sign-up
 * (05) of the card for the Alipay account pyeAcctNb, confirmed by MBS1000120 like the others. Both
 * codes are installed over TransferHandlers' (install runs after it), which serves every other request.
 */
final class AlipaySigningHandlers {
    private static final String DAY = "yyyyMMdd";
    /** Alipay's account in this bank (a customer of the data file) and its holder's name. */
    static final String ALIPAY_ACCT = "6230520000000900037", ALIPAY_NAME = "支付宝（中国）网络技术有限公司";

    /** A sign-up waiting for its confirmation, kept in the session under "sign:" + seqNb. */
    static final class Pending {
        String kind, card, singleMax, dayMax, smsCode, mobile = "";
    }

    private AlipaySigningHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        ServiceBook book = bank.serviceBook;
        server.register("MBS3001400", (s, req) -> smsList(bank, book, s, req));
        server.register("MBS3001360", (s, req) -> code(bank, s, ServiceBook.SMS, null, null, null));
        server.register("MBS3001410", (s, req) -> signWithCard(bank, book, s, req, ServiceBook.SMS));
        server.register("MBS3001420", (s, req) -> cancel(bank, book, s, req, ServiceBook.SMS));
        server.register("MBS3001760", (s, req) -> state(bank, book, s, req, ServiceBook.PHONE));
        server.register("MBS3001430", (s, req) -> request(bank, book, s, req, ServiceBook.PHONE));
        server.register("MBS3001440", (s, req) -> confirm(bank, book, s, req, ServiceBook.PHONE));
        server.register("MBS3001450", (s, req) -> cancel(bank, book, s, req, ServiceBook.PHONE));
        server.register("MBS3001800", (s, req) -> state(bank, book, s, req,
                ServiceBook.UNION.equals(req.get("flag")) ? ServiceBook.UNION : ServiceBook.ONLINE));
        server.register("MBS3001460", (s, req) -> request(bank, book, s, req, ServiceBook.ONLINE));
        server.register("MBS3001470", (s, req) -> confirm(bank, book, s, req, ServiceBook.ONLINE));
        server.register("MBS3001480", (s, req) -> cancel(bank, book, s, req, ServiceBook.ONLINE));
        server.register("MBS3001750", (s, req) -> code(bank, s, ServiceBook.UNION, null, null, null));
        server.register("MBS3001490", (s, req) -> signWithCard(bank, book, s, req, ServiceBook.UNION));
        server.register("MBS3001500", (s, req) -> cancel(bank, book, s, req, ServiceBook.UNION));
        server.register("MBS1000110", (s, req) -> alipayRequest(bank, book, s, req));
        server.register("MBS1000120", (s, req) -> s.data.get("sign:" + req.getOrDefault("seqNb", "")) instanceof Pending
                ? confirm(bank, book, s, req, ServiceBook.ALIPAY).put("transAmt", "0.00").put("fee", "0.00")
                : TransferHandlers.confirm(bank, s, req, "inner"));
    }

    /** The customer's card of the request (cardno), if it can sign up: owned and in normal state. */
    private static Reply checkCard(Bank bank, Session s, String card) {
        Bank.Account a = bank.ownedAccount(s.customer, card == null ? null : card.strip());
        if (a == null) return Reply.error("500001", "账户不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("500002", "账户状态异常，不能办理签约");
        return null;
    }

    /** Request cardno: items mobile, the numbers getting the card's SMS alerts. */
    static Reply smsList(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        Reply error = checkCard(bank, s, req.get("cardno"));
        if (error != null) return error;
        Reply r = Reply.ok("查询成功").emptyList();
        for (ServiceBook.SignUp u : book.signUpsOf(req.get("cardno").strip(), ServiceBook.SMS)) r.item("mobile", u.mobile);
        return r;
    }

    /** Request cardno: 成功 with singleMax and dayMax when the card is signed for the kind, else 失败. */
    static Reply state(Bank bank, ServiceBook book, Session s, Map<String, String> req, String kind) {
        Reply error = checkCard(bank, s, req.get("cardno"));
        if (error != null) return error;
        for (ServiceBook.SignUp u : book.signUpsOf(req.get("cardno").strip(), kind)) {
            return Reply.ok("成功").put("cardno", u.card).put("singleMax", u.singleMax).put("dayMax", u.dayMax);
        }
        return Reply.ok("失败");
    }

    /** Sends an SMS code to the customer's mobile and keeps the sign-up pending; reply seqNb. */
    private static Reply code(Bank bank, Session s, String kind, String card, String singleMax, String dayMax) {
        Pending p = new Pending();
        p.kind = kind;
        p.card = card;
        p.singleMax = singleMax;
        p.dayMax = dayMax;
        p.smsCode = bank.sendSmsCode(s.customer.mobile);
        String seqNb = bank.nextSeqNb();
        s.data.put("sign:" + seqNb, p);
        return Reply.ok("短信验证码已发送").put("seqNb", seqNb);
    }

    /** An error when the limits are not amounts above 0 with the single one within the daily one. */
    private static Reply checkLimits(String single, String day) {
        try {
            BigDecimal a = new BigDecimal(single.strip()), b = new BigDecimal(day.strip());
            if (a.signum() <= 0 || b.signum() <= 0) return Reply.error("500003", "限额必须大于0");
            if (a.compareTo(b) > 0) return Reply.error("500004", "单笔限额不能大于单日限额");
            return null;
        } catch (NumberFormatException e) {
            return Reply.error("500005", "限额输入有误");
        }
    }

    /**
     * Request cardno, singleMax, dayMax (phone payment: both required; online payment: sent empty,
     * kept as sent). Reply seqNb, cardno, singleMax, dayMax.
     */
    static Reply request(Bank bank, ServiceBook book, Session s, Map<String, String> req, String kind) {
        String card = req.getOrDefault("cardno", "").strip();
        Reply error = checkCard(bank, s, card);
        if (error != null) return error;
        if (!book.signUpsOf(card, kind).isEmpty()) return Reply.error("500006", "该账户已签约此项业务");
        String single = req.getOrDefault("singleMax", "").strip(), day = req.getOrDefault("dayMax", "").strip();
        if (kind.equals(ServiceBook.PHONE) || !single.isEmpty() || !day.isEmpty()) {
            error = checkLimits(single, day);
            if (error != null) return error;
        }
        return code(bank, s, kind, card, single, day).put("cardno", card).put("singleMax", single).put("dayMax", day);
    }

    /**
     * MBS1000110 request pyrAcctNb, pyeAcctNb, transAmt. No payee: an inner transfer to Alipay's
     * account (never saved as a payee). No amount: a quick-pay sign-up, reply seqNb and fee 0.00.
     */
    static Reply alipayRequest(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        String payee = req.getOrDefault("pyeAcctNb", "").strip();
        if (payee.isEmpty()) {
            Map<String, String> pay = new java.util.HashMap<>(req);
            pay.put("pyeAcctNb", ALIPAY_ACCT);
            pay.put("pyeNm", ALIPAY_NAME);
            pay.put("isSavePyeAcct", "0");
            return TransferHandlers.request(bank, s, pay, "inner");
        }
        if (!req.getOrDefault("transAmt", "").isBlank()) return TransferHandlers.request(bank, s, req, "inner");
        String card = req.getOrDefault("pyrAcctNb", "").strip();
        Reply error = checkCard(bank, s, card);
        if (error != null) return error;
        for (ServiceBook.SignUp u : book.signUpsOf(card, ServiceBook.ALIPAY)) {
            if (u.mobile.equals(payee)) return Reply.error("500006", "该账户已签约此支付宝账号");
        }
        Reply r = code(bank, s, ServiceBook.ALIPAY, card, "", "");
        ((Pending) s.data.get("sign:" + r.get("seqNb"))).mobile = payee;
        return r.put("fee", "0.00");
    }

    /** The pending sign-up of seqNb and kind once the SMS code and the password match, else an error reply. */
    private static Object checkPending(Session s, Map<String, String> req, String kind, String pwdField) {
        String seqNb = req.getOrDefault("seqNb", "");
        Pending p = s.data.get("sign:" + seqNb) instanceof Pending q && q.kind.equals(kind) ? q : null;
        if (p == null) return Reply.error("400008", "交易不存在或已失效，请重新操作");
        if (!p.smsCode.equals(req.getOrDefault("checkCode", "").strip())) return Reply.error("400009", "短信验证码错误");
        if (!Bank.passwordMatches(s.customer.payPwd, req.get(pwdField))) return Reply.error("400010", "交易密码错误");
        s.data.remove("sign:" + seqNb);
        return p;
    }

    /** Request seqNb, payPwd, checkCode: signs the card of the pending request (phone, online). */
    static Reply confirm(Bank bank, ServiceBook book, Session s, Map<String, String> req, String kind) {
        Object checked = checkPending(s, req, kind, "payPwd");
        if (checked instanceof Reply error) return error;
        Pending p = (Pending) checked;
        if (!book.signUpsOf(p.card, kind).isEmpty()) return Reply.error("500006", "该账户已签约此项业务");
        add(book, p.card, kind, p.mobile, p.singleMax, p.dayMax);
        return Reply.ok("签约成功");
    }

    /**
     * Request cardno, seqNb, passwd, checkCode and mobile (SMS alerts, a mobile not yet signed for
     * the card) or singleMax and dayMax (UnionPay transfer): signs the card.
     */
    static Reply signWithCard(Bank bank, ServiceBook book, Session s, Map<String, String> req, String kind) {
        String card = req.getOrDefault("cardno", "").strip();
        Reply error = checkCard(bank, s, card);
        if (error != null) return error;
        String mobile = req.getOrDefault("mobile", "").strip();
        String single = req.getOrDefault("singleMax", "").strip(), day = req.getOrDefault("dayMax", "").strip();
        if (kind.equals(ServiceBook.SMS)) {
            if (!mobile.matches("1\\d{10}")) return Reply.error("500007", "手机号码应为11位");
            for (ServiceBook.SignUp u : book.signUpsOf(card, kind)) {
                if (u.mobile.equals(mobile)) return Reply.error("500006", "该手机号码已签约短信提醒");
            }
        } else {
            if (!book.signUpsOf(card, kind).isEmpty()) return Reply.error("500006", "该账户已签约此项业务");
            error = checkLimits(single, day);
            if (error != null) return error;
        }
        Object checked = checkPending(s, req, kind, "passwd");
        if (checked instanceof Reply e) return e;
        add(book, card, kind, kind.equals(ServiceBook.SMS) ? mobile : "", single, day);
        return Reply.ok("签约成功");
    }

    private static void add(ServiceBook book, String card, String kind, String mobile, String single, String day) {
        ServiceBook.SignUp u = new ServiceBook.SignUp();
        u.card = card;
        u.kind = kind;
        u.mobile = mobile;
        u.singleMax = single == null ? "" : single;
        u.dayMax = day == null ? "" : day;
        u.date = LocalDate.now().format(DateTimeFormatter.ofPattern(DAY));
        book.signUps.add(u);
    }

    /** Request cardno and, for SMS alerts, mobile: ends that sign-up. */
    static Reply cancel(Bank bank, ServiceBook book, Session s, Map<String, String> req, String kind) {
        String card = req.getOrDefault("cardno", "").strip();
        if (bank.ownedAccount(s.customer, card) == null) return Reply.error("500001", "账户不存在或不属于当前客户");
        String mobile = req.getOrDefault("mobile", "").strip();
        for (ServiceBook.SignUp u : book.signUpsOf(card, kind)) {
            if (!kind.equals(ServiceBook.SMS) || u.mobile.equals(mobile)) {
                book.signUps.remove(u);
                return Reply.ok("撤约成功");
            }
        }
        return Reply.error("500008", "该账户未签约此项业务");
    }
}
