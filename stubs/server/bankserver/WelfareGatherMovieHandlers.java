// Part of the stand-in for the bank's server, which cannot be had: donations, AA collections, movie tickets.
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
 * Donations (公益捐款): MBS0000410 the charities, MBS0000420 the precheck and MBS0000430 the
 * donation. The app sends the last two as its typed transfer requests with the code changed and
 * waits for them on the typed transfer slots, so they are answered as MBS1000111 and MBS1000121.
 * AA collections (AA收付款): MBS9600080 start one, MBS9600090 notify by SMS the payers who do not
 * use the mobile bank, MBS9600100 the shares the customer has to pay, MBS9600110 / MBS9600120 pay
 * one (request, then confirmation with the SMS code and the payment password), MBS9600130 the
 * customer's collections ("01") or payments ("02"), MBS9600180 one collection's payers.
 * Movie tickets: MBS9600190 an order of the cinema site, MBS9600200 its payment.
 * Every payment moves money between the bank's accounts and is journaled in Bank.payments.
 */
final class WelfareGatherMovieHandlers {
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A payment waiting for its confirmation, kept in the session under KIND:seqNb. */
    static final class Pending {
        String payer, target, orderId, smsCode;
        BigDecimal amount;
    }

    private WelfareGatherMovieHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        ServiceBook book = bank.serviceBook;
        server.register("MBS0000410", (s, req) -> charities(book));
        server.register("MBS0000420", (s, req) -> donationRequest(bank, book, s, req).put("serviceType", "MBS1000111"));
        server.register("MBS0000430", (s, req) -> donate(bank, book, s, req).put("serviceType", "MBS1000121"));
        server.register("MBS9600080", (s, req) -> startCollection(bank, book, s, req));
        server.register("MBS9600090", (s, req) -> notifyPayers(book, s, req));
        server.register("MBS9600100", (s, req) -> sharesToPay(book, s));
        server.register("MBS9600110", (s, req) -> payShareRequest(bank, book, s, req));
        server.register("MBS9600120", (s, req) -> payShare(bank, book, s, req));
        server.register("MBS9600130", (s, req) -> collectionQuery(book, s, req));
        server.register("MBS9600180", (s, req) -> collectionDetail(book, s, req));
        server.register("MBS9600190", (s, req) -> orderRequest(bank, s, req));
        server.register("MBS9600200", (s, req) -> payOrder(bank, s, req));
    }

    /** Items rcvAcctNb, rcvNm, rcvBrchId (the branch's name), memo for each charity. */
    static Reply charities(ServiceBook book) {
        Reply r = Reply.ok("查询成功").emptyList();
        for (ServiceBook.Charity c : book.charities.values()) {
            r.item("rcvAcctNb", c.account, "rcvNm", c.name, "rcvBrchId", c.branch, "memo", c.memo);
        }
        return r;
    }

    /** The amount of the text in yuan (two decimals), or null when it is not an amount above 0. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text == null ? "" : text.strip()).setScale(2, RoundingMode.HALF_UP);
            return a.signum() > 0 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The customer's account that can pay the amount, or the error reply saying why not. */
    private static Object payer(Bank bank, Session s, String number, BigDecimal amount) {
        Bank.Account a = bank.ownedAccount(s.customer, number == null ? null : number.strip());
        if (a == null) return Reply.error("200001", "付款账户不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("200002", "付款账户状态异常，不能付款");
        if (a.balance.compareTo(amount) < 0) return Reply.error("200003", "账户余额不足");
        return a;
    }

    /** Keeps the payment pending under kind:seqNb and sends an SMS code to the customer; reply seqNb. */
    private static Reply pend(Bank bank, Session s, String kind, Pending p) {
        p.smsCode = bank.sendSmsCode(s.customer.mobile);
        String seqNb = bank.nextSeqNb();
        s.data.put(kind + ":" + seqNb, p);
        return Reply.ok("短信验证码已发送").put("seqNb", seqNb);
    }

    /** The pending payment once the SMS code and the password match, else the error reply. */
    private static Object confirmed(Session s, Map<String, String> req, String kind) {
        String key = kind + ":" + req.getOrDefault("seqNb", "");
        Pending p = s.data.get(key) instanceof Pending q ? q : null;
        if (p == null) return Reply.error("400008", "交易不存在或已失效，请重新操作");
        if (!p.smsCode.equals(req.getOrDefault("checkCode", "").strip())) return Reply.error("400009", "短信验证码错误");
        if (!Bank.passwordMatches(s.customer.payPwd, req.get("payPwd"))) return Reply.error("400010", "交易密码错误");
        s.data.remove(key);
        return p;
    }

    /** Debits the account and journals the payment; the caller credits the other side. */
    private static void pay(Bank bank, Session s, Bank.Account payer, String kind, String payNb, BigDecimal amount,
            String seqNb, String memo, String oppoAcct, String oppoName) {
        payer.balance = payer.balance.subtract(amount);
        bank.recordTxn(payer, amount.negate(), "手机银行", memo, oppoAcct, oppoName);
        Bank.Payment pay = new Bank.Payment();
        pay.seqNb = seqNb;
        pay.owner = s.customer.id;
        pay.kind = kind;
        pay.payNb = payNb;
        pay.account = payer.number;
        pay.amount = amount;
        pay.time = LocalDateTime.now().format(STAMP);
        bank.payments.add(pay);
    }

    /**
     * Request pyrAcctNb, pyeAcctNb, pyeNm, transAmt (the typed inner-transfer request): the payee
     * must be a listed charity under its name. Reply seqNb and fee (donations are free).
     */
    static Reply donationRequest(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        ServiceBook.Charity c = book.charities.get(req.getOrDefault("pyeAcctNb", "").strip());
        if (c == null || !c.name.equals(req.getOrDefault("pyeNm", "").strip())) return Reply.error("300002", "收款账户不是公益捐款账户");
        BigDecimal amount = amount(req.get("transAmt"));
        if (amount == null) return Reply.error("300001", "捐款金额有误");
        Object payer = payer(bank, s, req.get("pyrAcctNb"), amount);
        if (payer instanceof Reply error) return error;
        Pending p = new Pending();
        p.payer = ((Bank.Account) payer).number;
        p.target = c.account;
        p.amount = amount;
        return pend(bank, s, "welfare", p).put("fee", "0.00");
    }

    /** Request seqNb, checkCode, payPwd: moves the donation to the charity. Reply transAmt, fee. */
    static Reply donate(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        Object checked = confirmed(s, req, "welfare");
        if (checked instanceof Reply error) return error;
        Pending p = (Pending) checked;
        Object payer = payer(bank, s, p.payer, p.amount);
        if (payer instanceof Reply error) return error;
        ServiceBook.Charity c = book.charities.get(p.target);
        pay(bank, s, (Bank.Account) payer, "charity", c.account, p.amount, req.get("seqNb"), "公益捐款", c.account, c.name);
        c.received = c.received.add(p.amount);
        return Reply.ok("捐款成功，感谢您的爱心").put("transAmt", p.amount.toPlainString()).put("fee", "0.00");
    }

    /**
     * Request totalMen, totalAmt, aveAmt, memo, totalNm and totalPhone ('|'-joined, in step).
     * Starts the collection: each listed payer owes aveAmt. Reply the payers whose mobile is no
     * customer's, '|'-joined as totalNm and totalPhone (empty when all use the mobile bank).
     */
    static Reply startCollection(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        String[] names = req.getOrDefault("totalNm", "").split("\\|");
        String[] phones = req.getOrDefault("totalPhone", "").split("\\|");
        BigDecimal total = amount(req.get("totalAmt"));
        BigDecimal ave = amount(req.get("aveAmt"));
        int men;
        try {
            men = Integer.parseInt(req.getOrDefault("totalMen", "").strip());
        } catch (NumberFormatException e) {
            men = 0;
        }
        if (total == null || ave == null) return Reply.error("600001", "收款金额有误");
        if (phones.length != names.length || phones[0].isEmpty()) return Reply.error("600002", "请选择收款人");
        if (men < phones.length || men > phones.length + 1) return Reply.error("600003", "收款人数有误");
        ServiceBook.Collection c = new ServiceBook.Collection();
        String today = LocalDate.now().format(DAY);
        c.flowNo = book.nextFlowNo(today);
        c.owner = s.customer.id;
        c.ownerName = s.customer.name;
        c.ownerMobile = s.customer.mobile;
        c.memo = req.getOrDefault("memo", "");
        c.date = today;
        c.totalMen = men;
        c.totalAmt = total;
        c.aveAmt = ave;
        List<String> outNames = new ArrayList<>(), outPhones = new ArrayList<>();
        for (int i = 0; i < phones.length; i++) {
            ServiceBook.Share share = new ServiceBook.Share();
            share.name = names[i].strip();
            share.phone = phones[i].strip();
            c.shares.add(share);
            if (customerByMobile(bank, share.phone) == null) {
                outNames.add(share.name);
                outPhones.add(share.phone);
            }
        }
        book.collections.add(c);
        s.data.put("aa:last", c.flowNo);
        return Reply.ok("收款发起成功，流水号" + c.flowNo).put("rcvFlowNo", c.flowNo)
                .put("totalNm", String.join("|", outNames)).put("totalPhone", String.join("|", outPhones));
    }

    private static Bank.Customer customerByMobile(Bank bank, String mobile) {
        for (Bank.Customer c : bank.customers.values()) if (c.mobile.equals(mobile)) return c;
        return null;
    }

    /** Request totalMen, totalNm, totalPhone: "sends" the session's last collection to those payers by SMS. */
    static Reply notifyPayers(ServiceBook book, Session s, Map<String, String> req) {
        Object flowNo = s.data.get("aa:last");
        ServiceBook.Collection c = flowNo == null ? null : book.collection(flowNo.toString());
        if (c == null) return Reply.error("600004", "收款不存在，请重新发起");
        int sent = 0;
        for (String phone : req.getOrDefault("totalPhone", "").split("\\|")) {
            for (ServiceBook.Share share : c.shares) {
                if (share.phone.equals(phone.strip()) && !share.notified) {
                    share.notified = true;
                    sent++;
                    System.out.println("SMS to " + share.phone + ": " + c.ownerName + "向您发起AA收款" + c.aveAmt.toPlainString() + "元");
                }
            }
        }
        return Reply.ok("已短信通知" + sent + "位付款人");
    }

    /** Items rcvFlowNo, rcvNm, rcvMobile, aveAmt, rcvSubDt, memo: the unpaid shares of the customer's mobile. */
    static Reply sharesToPay(ServiceBook book, Session s) {
        Reply r = Reply.ok("查询成功").emptyList();
        for (ServiceBook.Collection c : book.collections) {
            for (ServiceBook.Share share : c.shares) {
                if (!share.paid && share.phone.equals(s.customer.mobile)) {
                    r.item("rcvFlowNo", c.flowNo, "rcvNm", c.ownerName, "rcvMobile", c.ownerMobile,
                            "aveAmt", c.aveAmt.toPlainString(), "rcvSubDt", c.date, "memo", c.memo);
                }
            }
        }
        return r;
    }

    /** The customer's unpaid share of the collection, or null. */
    private static ServiceBook.Share unpaidShare(ServiceBook.Collection c, Session s) {
        for (ServiceBook.Share share : c.shares) if (!share.paid && share.phone.equals(s.customer.mobile)) return share;
        return null;
    }

    /** Request rcvFlowNo, payacct, amt (and rcvname, rcvmobile, memo, payname): reply seqNb. */
    static Reply payShareRequest(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        ServiceBook.Collection c = book.collection(req.getOrDefault("rcvFlowNo", "").strip());
        if (c == null || unpaidShare(c, s) == null) return Reply.error("600005", "没有待付款的收款");
        BigDecimal amount = amount(req.get("amt"));
        if (amount == null || amount.compareTo(c.aveAmt) != 0) return Reply.error("600006", "付款金额与应付金额不符");
        Object payer = payer(bank, s, req.get("payacct"), amount);
        if (payer instanceof Reply error) return error;
        Pending p = new Pending();
        p.payer = ((Bank.Account) payer).number;
        p.target = c.flowNo;
        p.amount = amount;
        return pend(bank, s, "aa", p);
    }

    /**
     * Request seqNb, payPwd, checkCode: pays the share into the starter's first usable current
     * account.
     */
    static Reply payShare(Bank bank, ServiceBook book, Session s, Map<String, String> req) {
        Object checked = confirmed(s, req, "aa");
        if (checked instanceof Reply error) return error;
        Pending p = (Pending) checked;
        ServiceBook.Collection c = book.collection(p.target);
        ServiceBook.Share share = unpaidShare(c, s);
        if (share == null) return Reply.error("600005", "没有待付款的收款");
        Bank.Account to = null;
        for (Bank.Account a : bank.accountsOf(bank.customers.get(c.owner))) {
            if (to == null && a.type.equals("001") && a.status.equals("0")) to = a;
        }
        if (to == null) return Reply.error("600007", "收款人账户状态异常，不能收款");
        Object payer = payer(bank, s, p.payer, p.amount);
        if (payer instanceof Reply error) return error;
        pay(bank, s, (Bank.Account) payer, "aa", c.flowNo, p.amount, req.get("seqNb"), "AA付款", to.number, c.ownerName);
        to.balance = to.balance.add(p.amount);
        bank.recordTxn(to, p.amount, "手机银行", "AA收款", p.payer, s.customer.name);
        share.paid = true;
        share.payAcct = p.payer;
        share.payDate = LocalDate.now().format(DAY);
        return Reply.ok("付款成功");
    }

    /**
     * Request opertFlg, bgnDt, endDt (yyyyMMdd). "01": the customer's collections started in those
     * days (rstt 1 when every share is paid); otherwise the shares of the customer's mobile (rstt 1
     * paid). Items rcvFlowNo, rcvNm, rcvSubDt, rcvTotalAmt, rstt.
     */
    static Reply collectionQuery(ServiceBook book, Session s, Map<String, String> req) {
        String from = req.getOrDefault("bgnDt", ""), to = req.getOrDefault("endDt", "");
        boolean mine = "01".equals(req.get("opertFlg"));
        Reply r = Reply.ok("查询成功").emptyList();
        for (ServiceBook.Collection c : book.collections) {
            if (c.date.compareTo(from) < 0 || !to.isEmpty() && c.date.compareTo(to) > 0) continue;
            if (mine) {
                if (c.owner.equals(s.customer.id)) {
                    r.item("rcvFlowNo", c.flowNo, "rcvNm", c.ownerName, "rcvSubDt", c.date,
                            "rcvTotalAmt", c.totalAmt.toPlainString(), "rstt", c.allPaid() ? "1" : "0");
                }
            } else {
                for (ServiceBook.Share share : c.shares) {
                    if (share.phone.equals(s.customer.mobile)) {
                        r.item("rcvFlowNo", c.flowNo, "rcvNm", c.ownerName, "rcvSubDt", share.paid ? share.payDate : c.date,
                                "rcvTotalAmt", c.aveAmt.toPlainString(), "rstt", share.paid ? "1" : "0");
                    }
                }
            }
        }
        return r;
    }

    /** Request rcvFlowNo of one of the customer's collections: rcvSubDt, rcvTotalAmt, aveAmt, items payNm, payPhone, rstt. */
    static Reply collectionDetail(ServiceBook book, Session s, Map<String, String> req) {
        ServiceBook.Collection c = book.collection(req.getOrDefault("rcvFlowNo", "").strip());
        if (c == null || !c.owner.equals(s.customer.id)) return Reply.error("600004", "收款不存在");
        Reply r = Reply.ok("查询成功").put("rcvSubDt", c.date).put("rcvTotalAmt", c.totalAmt.toPlainString())
                .put("aveAmt", c.aveAmt.toPlainString()).emptyList();
        for (ServiceBook.Share share : c.shares) r.item("payNm", share.name, "payPhone", share.phone, "rstt", share.paid ? "1" : "0");
        return r;
    }

    /** Request orderId, merchantId, price (what is paid), pyrAcctNb: reply seqNb. An order is paid once. */
    static Reply orderRequest(Bank bank, Session s, Map<String, String> req) {
        String orderId = req.getOrDefault("orderId", "").strip();
        if (orderId.isEmpty()) return Reply.error("700001", "订单号不能为空");
        for (Bank.Payment pay : bank.payments) {
            if (pay.kind.equals("movie") && pay.payNb.equals(orderId)) return Reply.error("700002", "该订单已支付");
        }
        BigDecimal amount = amount(req.get("price"));
        if (amount == null) return Reply.error("700003", "订单金额有误");
        Object payer = payer(bank, s, req.get("pyrAcctNb"), amount);
        if (payer instanceof Reply error) return error;
        Pending p = new Pending();
        p.payer = ((Bank.Account) payer).number;
        p.orderId = orderId;
        p.target = req.getOrDefault("merchantId", "");
        p.amount = amount;
        return pend(bank, s, "movie", p);
    }

    /** Request orderId, seqNb, payPwd, checkCode: pays the order. */
    static Reply payOrder(Bank bank, Session s, Map<String, String> req) {
        Object pending = s.data.get("movie:" + req.getOrDefault("seqNb", ""));
        if (pending instanceof Pending p && !p.orderId.equals(req.getOrDefault("orderId", "").strip())) {
            return Reply.error("400008", "交易不存在或已失效，请重新操作");
        }
        Object checked = confirmed(s, req, "movie");
        if (checked instanceof Reply error) return error;
        Pending p = (Pending) checked;
        Object payer = payer(bank, s, p.payer, p.amount);
        if (payer instanceof Reply error) return error;
        pay(bank, s, (Bank.Account) payer, "movie", p.orderId, p.amount, req.get("seqNb"), "电影票", p.target, "扣扣电影票");
        return Reply.ok("支付成功");
    }
}
