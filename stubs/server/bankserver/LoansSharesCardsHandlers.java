// Part of the stand-in for the bank's server, which cannot be had: loans, share capital, 便民卡, 大海卡.
package bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Personal loans (个人贷款: MBS5000210 loan list, MBS5000220 loan detail, MBS5000230 repayments,
 * MBS5000240 repayment plan, MBS5000250 overdue terms, MBS3001850 repayment trial, MBS3001860
 * repay), share capital (股金: MBS5000310 accounts, checked against the plain payment password;
 * MBS5000320 share movements; MBS5000330 dividends), convenience-card loans (便民卡, on a card
 * picked from the MBS3001600 account list: MBS3001580 card summary, MBS3001590 the card's loans,
 * MBS3001630 one loan, MBS3001620 / MBS3001710 repayment trial of all loans / of the loan last
 * looked at, MBS3001610 / MBS3001640 repay, MBS3001650 loan transactions) and ocean-card loans (大海卡, codes the app's source left
 * empty: MBS5000260 credit line, MBS5000270 the card's loans, MBS5000280 repayment trial,
 * MBS5000290 repay). A repayment trial keeps the repayment in the session under a new seqNb and
 * "sends" an SMS code to the customer's mobile; the repay request checks that code and the payment
 * password, debits the account and books the repayment on the loan (interest first).
 * Lists page by turnPageBgnPos (1-based) and turnPageShowQnt, and report the total in turnPageTotalQnt.
 */
final class LoansSharesCardsHandlers {
    private static final String PENDING = "loans.pending.";
    private static final String CONV_CARD = "loans.convCard", CONV_LOAN = "loans.convLoan";
    private static final String[] OCEAN_TYPES = {"", "还本", "还欠息", "还未结利息"};
    private static final String[] OCEAN_LIMITS = {"", "贷款余额", "欠息金额", "未结利息"};

    /** A repayment waiting for its confirmation. */
    private static final class Pending {
        String kind, card, repayAcct, smsCode;
        final List<LoanBook.Loan> loans = new ArrayList<>();
        /** 便民卡: the trial for all the card's loans (MBS3001620) rather than one (MBS3001710). */
        boolean batch;
        /** 大海卡: the amount and what it repays (1 capital, 2 owed interest, 3 unsettled interest). */
        BigDecimal amount;
        int repayType;
    }

    private LoansSharesCardsHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.register("MBS5000210", (s, req) -> loanList(bank, s));
        server.register("MBS5000220", (s, req) -> loanDetail(bank, s, req));
        server.register("MBS5000230", (s, req) -> repayments(bank, s, req));
        server.register("MBS5000240", (s, req) -> plan(bank, s, req));
        server.register("MBS5000250", (s, req) -> overdue(bank, s, req));
        server.register("MBS3001850", (s, req) -> loanRepayTrial(bank, s, req));
        server.register("MBS3001860", (s, req) -> loanRepay(bank, s, req));
        server.register("MBS5000310", (s, req) -> stockAccounts(bank, s, req));
        server.register("MBS5000320", (s, req) -> stockMovements(bank, s, req));
        server.register("MBS5000330", (s, req) -> dividends(bank, s, req));
        server.register("MBS3001580", (s, req) -> convSummary(bank, s, req));
        server.register("MBS3001590", (s, req) -> convLoans(bank, s, req));
        server.register("MBS3001630", (s, req) -> convLoan(bank, s, req));
        server.register("MBS3001620", (s, req) -> convTrial(bank, s, true));
        server.register("MBS3001710", (s, req) -> convTrial(bank, s, false));
        server.register("MBS3001610", (s, req) -> convRepay(bank, s, req, true));
        server.register("MBS3001640", (s, req) -> convRepay(bank, s, req, false));
        server.register("MBS3001650", (s, req) -> convTransactions(bank, s, req));
        server.register("MBS5000260", (s, req) -> oceanCredit(bank, s, req));
        server.register("MBS5000270", (s, req) -> oceanLoans(bank, s, req));
        server.register("MBS5000280", (s, req) -> oceanRepayTrial(bank, s, req));
        server.register("MBS5000290", (s, req) -> oceanRepay(bank, s, req));
    }

    // ---- personal loans ----

    /** Items loanAcct, loanTypNm (and loanBal) for each of the customer's loans. */
    static Reply loanList(Bank bank, Session s) {
        Reply r = Reply.ok("查询成功").emptyList();
        for (LoanBook.Loan l : bank.loanBook.loansOf(s.customer, null)) {
            r.item("loanAcct", l.number, "loanTypNm", l.typeName, "loanBal", money(l.balance()));
        }
        return r;
    }

    /** Request loanAcct. The loan's contract, amounts, dates, rate, interest due and state. */
    static Reply loanDetail(Bank bank, Session s, Map<String, String> req) {
        LoanBook.Loan l = ownedLoan(bank, s, req.get("loanAcct"));
        if (l == null) return Reply.error("500001", "贷款账号不存在");
        return Reply.ok("查询成功")
                .put("loanCtrctNb", l.contract).put("loanTyp", l.typeCode).put("loanTypNm", l.typeName)
                .put("loanAmt", money(l.amount)).put("loanBal", money(l.balance()))
                .put("loanProvDt", day(l.provDate)).put("loanDueDt", day(l.dueDate())).put("loanTerm", l.term)
                .put("intrstRate", l.rate.toPlainString()).put("loanIntrst", money(l.interestDue()))
                .put("loanStatNm", stateName(l)).put("loanBrchNm", l.branch).put("repayCardAcctNb", l.repayAcct);
    }

    /**
     * Request loanAcct (a loan, or a 大海卡 card for all its loans), bgnDt, endDt and paging. The
     * repayments made in the range, newest first.
     */
    static Reply repayments(Bank bank, Session s, Map<String, String> req) {
        List<LoanBook.Loan> loans = loansFor(bank, s, req.get("loanAcct"));
        if (loans == null) return Reply.error("500001", "贷款账号不存在");
        List<LoanBook.Payment> found = new ArrayList<>();
        for (LoanBook.Loan l : loans) {
            for (LoanBook.Payment p : l.payments) if (inRange(p.date, req)) found.add(p);
        }
        found.sort(Comparator.comparing((LoanBook.Payment p) -> p.date).reversed());
        List<Object[]> rows = new ArrayList<>();
        for (LoanBook.Payment p : found) {
            rows.add(new Object[] {"repayCardAcctNb", p.fromAcct, "repayDt", day(p.date), "repayAmt", money(p.total()),
                    "payCapAmt", money(p.capital), "repayIntrst", money(p.interest), "repayModeNm", p.mode});
        }
        return page(rows, req);
    }

    /**
     * Request loanAcct, bgnDt, endDt and paging. The terms of the equal-principal plan due in the
     * range, each with the capital left after it, settled flag (1 when the capital repaid covers
     * it) and overdue flag (1 when unsettled and due before today).
     */
    static Reply plan(Bank bank, Session s, Map<String, String> req) {
        LoanBook.Loan l = ownedLoan(bank, s, req.get("loanAcct"));
        if (l == null) return Reply.error("500001", "贷款账号不存在");
        BigDecimal repaid = l.repaidCapital();
        List<Object[]> rows = new ArrayList<>();
        for (int k = 1; k <= l.term; k++) {
            LocalDate due = l.provDate.plusMonths(k);
            if (!inRange(due, req)) continue;
            BigDecimal capital = l.termCapital(k), interest = l.termInterest(k);
            boolean settled = repaid.compareTo(l.capitalThrough(k)) >= 0;
            rows.add(new Object[] {"loanTerm", k, "repayDt", day(due), "repayAmt", money(capital.add(interest)),
                    "ctrctPayCapAmt", money(capital), "ctrctPayIntrst", money(interest),
                    "leftCapAmt", money(l.amount.subtract(l.capitalThrough(k))), "stlFlg", settled ? "1" : "0",
                    "overDueFlg", !settled && due.isBefore(LocalDate.now()) ? "1" : "0"});
        }
        return page(rows, req);
    }

    /**
     * Request loanAcct (a loan, or a 大海卡 card) and the date range. The overdue terms due in the
     * range: the capital still unpaid, the term's interest, and penalty interest at 1.5 times the
     * rate (per 360-day year) on each since the due date.
     */
    static Reply overdue(Bank bank, Session s, Map<String, String> req) {
        List<LoanBook.Loan> loans = loansFor(bank, s, req.get("loanAcct"));
        if (loans == null) return Reply.error("500001", "贷款账号不存在");
        List<Object[]> rows = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (LoanBook.Loan l : loans) {
            BigDecimal repaid = l.repaidCapital();
            for (int k = 1; k <= l.term; k++) {
                LocalDate due = l.provDate.plusMonths(k);
                BigDecimal unpaid = l.capitalThrough(k).subtract(repaid).min(l.termCapital(k));
                if (!due.isBefore(today) || unpaid.signum() <= 0 || !inRange(due, req)) continue;
                BigDecimal interest = l.termInterest(k);
                BigDecimal daily = l.rate.multiply(new BigDecimal("1.5")).divide(BigDecimal.valueOf(36000), 10, RoundingMode.HALF_UP)
                        .multiply(BigDecimal.valueOf(ChronoUnit.DAYS.between(due, today)));
                BigDecimal penal = unpaid.multiply(daily).setScale(2, RoundingMode.HALF_UP);
                BigDecimal cycle = interest.multiply(daily).setScale(2, RoundingMode.HALF_UP);
                rows.add(new Object[] {"ctrctRepayDt", day(due), "repayTerm", k,
                        "ctrctRepayAmt", money(unpaid.add(interest).add(penal).add(cycle)),
                        "ctrctPayCapAmt", money(unpaid), "ctrctPayIntrst", money(interest),
                        "ctrctRepayPenalIntrst", money(penal), "cycleIntrst", money(cycle), "penalAmt", "0.00"});
            }
        }
        return page(rows, req);
    }

    /**
     * Request loanCtrctNb, loanAcct, repayCardAcctNb, repayType, loanBusNb. Opens a repayment of
     * the loan from its repayment account; 按揭贷款 cannot be repaid here.
     */
    static Reply loanRepayTrial(Bank bank, Session s, Map<String, String> req) {
        LoanBook.Loan l = ownedLoan(bank, s, req.get("loanAcct"));
        if (l == null) return Reply.error("500001", "贷款账号不存在");
        String contract = req.getOrDefault("loanCtrctNb", "").strip();
        if (!contract.isEmpty() && !contract.equals(l.contract)) return Reply.error("500002", "贷款合同号与贷款账号不符");
        if (l.typeName.equals("按揭贷款")) return Reply.error("500003", "不支持按揭贷款归还");
        if (l.balance().signum() == 0 && l.interestDue().signum() == 0) return Reply.error("500004", "该笔贷款已结清");
        String acct = req.getOrDefault("repayCardAcctNb", "").strip();
        Reply bad = usableAccount(bank, s, acct);
        if (bad != null) return bad;
        Pending p = new Pending();
        p.kind = "loan";
        p.loans.add(l);
        p.repayAcct = acct;
        String seqNb = open(bank, s, p);
        return Reply.ok("交易已受理，短信验证码已发送").put("seqNb", seqNb).put("loanAcct", l.number)
                .put("repayCardAcctNb", acct).put("loanAmt", money(l.amount)).put("loanBal", money(l.balance()))
                .put("intrstRate", l.rate.toPlainString()).put("loanIntrst", money(l.interestDue()));
    }

    /**
     * Request seqNb, repayAmt, payPwd, checkCode. Repays the amount (at most interest due plus the
     * balance), interest first.
     */
    static Reply loanRepay(Bank bank, Session s, Map<String, String> req) {
        Pending p = pending(s, req, "loan");
        if (p == null) return Reply.error("500010", "交易不存在或已完成，请重新发起");
        Reply bad = checkPasswords(s, p, req.get("payPwd"), req.get("checkCode"));
        if (bad != null) return bad;
        LoanBook.Loan l = p.loans.get(0);
        BigDecimal amt = amount(req.get("repayAmt"));
        if (amt == null || amt.signum() <= 0) return Reply.error("500013", "还款金额不正确");
        if (amt.compareTo(l.interestDue().add(l.balance())) > 0) return Reply.error("500014", "还款金额超过应还本息合计");
        bad = debit(bank, p.repayAcct, amt);
        if (bad != null) return bad;
        l.repay(LocalDate.now(), amt, p.repayAcct, "主动还款");
        s.data.remove(PENDING + req.get("seqNb").strip());
        return Reply.ok("还款成功").put("loanAcct", l.number).put("loanProvDt", day(l.provDate))
                .put("loanBal", money(l.balance())).put("repayAmt", money(amt));
    }

    // ---- share capital ----

    /**
     * Request passwd (the payment password in clear) and paging. The customer's share accounts;
     * turnPageTotalQnt is the number sent, as the app reads that many items.
     */
    static Reply stockAccounts(Bank bank, Session s, Map<String, String> req) {
        if (!s.customer.payPwd.equals(req.getOrDefault("passwd", ""))) return Reply.error("500011", "支付密码错误");
        List<Object[]> rows = new ArrayList<>();
        for (LoanBook.StockAccount a : bank.loanBook.stocks.values()) {
            if (!a.owner.equals(s.customer.id)) continue;
            rows.add(new Object[] {"stockAcct", a.number, "merchAcct", a.merchAcct, "quaStockNum", money(a.sharesAt(null)),
                    "stockBgnDt", day(a.openDate), "openBrchNm", a.branch});
        }
        Reply r = page(rows, req);
        return r.put("turnPageTotalQnt", r.itemCount());
    }

    /** Request stockAcct, bgnDt, endDt, paging. The share movements in the range, newest first. */
    static Reply stockMovements(Bank bank, Session s, Map<String, String> req) {
        LoanBook.StockAccount a = ownedStock(bank, s, req.get("stockAcct"));
        if (a == null) return Reply.error("500020", "股金账号不存在");
        List<LoanBook.StockTran> found = new ArrayList<>();
        for (LoanBook.StockTran t : a.trans) if (inRange(t.date, req)) found.add(t);
        found.sort(Comparator.comparing((LoanBook.StockTran t) -> t.date).reversed());
        List<Object[]> rows = new ArrayList<>();
        for (LoanBook.StockTran t : found) {
            rows.add(new Object[] {"tranDt", day(t.date), "shareAmt", money(t.shares), "stockTranAmt", money(t.amount), "remark", t.remark});
        }
        return page(rows, req);
    }

    /**
     * Request stockAcct, bgnDt, endDt, paging. The dividends paid in the range, newest first, on
     * the shares held the day before: added shares and cash at their ratios (percent).
     */
    static Reply dividends(Bank bank, Session s, Map<String, String> req) {
        LoanBook.StockAccount a = ownedStock(bank, s, req.get("stockAcct"));
        if (a == null) return Reply.error("500020", "股金账号不存在");
        List<LoanBook.Dividend> found = new ArrayList<>();
        for (LoanBook.Dividend d : a.dividends) if (inRange(d.date, req)) found.add(d);
        found.sort(Comparator.comparing((LoanBook.Dividend d) -> d.date).reversed());
        List<Object[]> rows = new ArrayList<>();
        BigDecimal hundred = BigDecimal.valueOf(100);
        for (LoanBook.Dividend d : found) {
            BigDecimal held = a.sharesAt(d.date.minusDays(1));
            rows.add(new Object[] {"shareDt", day(d.date), "yearShareDt", d.year, "allShareAmt", money(held),
                    "shareRatio", d.addRatio.add(d.cashRatio).toPlainString(),
                    "addInvestNum", money(held.multiply(d.addRatio).divide(hundred, 2, RoundingMode.HALF_UP)),
                    "addInvestRatio", d.addRatio.toPlainString(),
                    "cashShareAmt", money(held.multiply(d.cashRatio).divide(hundred, 2, RoundingMode.HALF_UP)),
                    "cashShareRatio", d.cashRatio.toPlainString()});
        }
        return page(rows, req);
    }

    // ---- convenience card (便民卡) ----

    /** Request cardNb. The card's deposit balance and the totals of its loans; resets the loan picked. */
    static Reply convSummary(Bank bank, Session s, Map<String, String> req) {
        List<LoanBook.Loan> loans = convLoansOf(bank, s, req.get("cardNb"));
        if (loans == null) return Reply.error("500030", "该卡无便民卡贷款");
        Bank.Account card = bank.accounts.get(req.get("cardNb").strip());
        s.data.put(CONV_CARD, card.number);
        s.data.remove(CONV_LOAN);
        BigDecimal bal = BigDecimal.ZERO.setScale(2), owed = bal, unsettled = bal;
        for (LoanBook.Loan l : loans) {
            bal = bal.add(l.balance());
            owed = owed.add(l.owed);
            unsettled = unsettled.add(l.unsettled);
        }
        BigDecimal interest = owed.add(unsettled);
        return Reply.ok("查询成功").put("cardNb", card.number).put("acctNb", card.number)
                .put("acctBal", money(card.balance)).put("loanAmt", money(bal)).put("intrstAmt", money(owed))
                .put("regIntrst", money(unsettled)).put("curIntrst", money(interest))
                .put("totalIntrst", money(interest)).put("totalAmt", money(bal.add(interest)));
    }

    /** Request cardNb. The card's deposit balance and its loans that still owe something. */
    static Reply convLoans(Bank bank, Session s, Map<String, String> req) {
        List<LoanBook.Loan> loans = convLoansOf(bank, s, req.get("cardNb"));
        if (loans == null) return Reply.error("500030", "该卡无便民卡贷款");
        Bank.Account card = bank.accounts.get(req.get("cardNb").strip());
        s.data.put(CONV_CARD, card.number);
        Reply r = Reply.ok("查询成功").put("cardNb", card.number).put("acctNb", card.number)
                .put("acctBal", money(card.balance)).emptyList();
        for (int i = 0; i < loans.size(); i++) {
            LoanBook.Loan l = loans.get(i);
            if (l.balance().signum() == 0 && l.interestDue().signum() == 0) continue;
            r.item(convLoanFields(l, i + 1));
        }
        return r;
    }

    /** Request cardNb, loanAcct. One loan of the card, which a following MBS3001710 repays. */
    static Reply convLoan(Bank bank, Session s, Map<String, String> req) {
        List<LoanBook.Loan> loans = convLoansOf(bank, s, req.get("cardNb"));
        if (loans == null) return Reply.error("500030", "该卡无便民卡贷款");
        String number = req.getOrDefault("loanAcct", "").strip();
        for (int i = 0; i < loans.size(); i++) {
            LoanBook.Loan l = loans.get(i);
            if (!l.number.equals(number)) continue;
            Bank.Account card = bank.accounts.get(l.card);
            s.data.put(CONV_CARD, card.number);
            s.data.put(CONV_LOAN, l.number);
            Reply r = Reply.ok("查询成功").put("cardNb", card.number).put("acctNb", card.number)
                    .put("acctBal", money(card.balance)).put("curIntrst", money(l.interestDue()));
            Object[] f = convLoanFields(l, i + 1);
            for (int k = 0; k + 1 < f.length; k += 2) r.put((String) f[k], f[k + 1]);
            return r;
        }
        return Reply.error("500031", "贷款账号不存在");
    }

    /**
     * No request fields: opens the repayment of what the session last looked at, all the card's
     * loans (batch, after MBS3001580) or the one loan (after MBS3001630).
     */
    static Reply convTrial(Bank bank, Session s, boolean batch) {
        String cardNo = (String) s.data.get(CONV_CARD), loanNo = (String) s.data.get(CONV_LOAN);
        if (cardNo == null || (!batch && loanNo == null)) return Reply.error("500032", "请先查询便民卡贷款");
        Pending p = new Pending();
        p.kind = "conv";
        p.batch = batch;
        p.card = p.repayAcct = cardNo;
        for (LoanBook.Loan l : bank.loanBook.loansOnCard(cardNo, "conv")) {
            if ((batch || l.number.equals(loanNo)) && (l.balance().signum() > 0 || l.interestDue().signum() > 0)) p.loans.add(l);
        }
        if (p.loans.isEmpty()) return Reply.error("500033", "没有需要归还的贷款");
        return Reply.ok("交易已受理，短信验证码已发送").put("seqNb", open(bank, s, p));
    }

    /**
     * Request cardNb, chkPwdFlag, pwd (payment password, SHA-1), tranAmt (may end in 元), checkCode,
     * seqNb, loanAcct. A batch must pay everything due; one loan takes at least its interest due
     * and at most interest plus balance. Debits the card; acctBal in the reply is the amount
     * debited, which the app shows as 扣款金额.
     */
    static Reply convRepay(Bank bank, Session s, Map<String, String> req, boolean batch) {
        Pending p = pending(s, req, "conv");
        if (p == null || p.batch != batch || !p.card.equals(req.getOrDefault("cardNb", "").strip())) {
            return Reply.error("500010", "交易不存在或已完成，请重新发起");
        }
        Reply bad = checkPasswords(s, p, req.get("pwd"), req.get("checkCode"));
        if (bad != null) return bad;
        BigDecimal amt = amount(req.get("tranAmt"));
        if (amt == null || amt.signum() <= 0) return Reply.error("500013", "还款金额不正确");
        BigDecimal interest = BigDecimal.ZERO.setScale(2), due = interest;
        for (LoanBook.Loan l : p.loans) {
            interest = interest.add(l.interestDue());
            due = due.add(l.interestDue()).add(l.balance());
        }
        if (batch && amt.compareTo(due) != 0) return Reply.error("500015", "还款金额应等于应还利息合计与贷款余额合计之和");
        if (!batch && (amt.compareTo(interest) < 0 || amt.compareTo(due) > 0)) {
            return Reply.error("500016", "还款金额应大于或者等于应还利息,小于或者等于应还利息与贷款余额金额之和");
        }
        bad = debit(bank, p.card, amt);
        if (bad != null) return bad;
        LocalDate today = LocalDate.now();
        if (batch) {
            for (LoanBook.Loan l : p.loans) l.repay(today, l.interestDue().add(l.balance()), p.card, "便民卡批量还款");
        } else {
            p.loans.get(0).repay(today, amt, p.card, "便民卡还款");
        }
        s.data.remove(PENDING + req.get("seqNb").strip());
        return Reply.ok("还款成功").put("cardNb", p.card).put("acctBal", money(amt))
                .put("bal", money(bank.accounts.get(p.card).balance));
    }

    /**
     * Request cardNb, paging. The loans' transactions on the card: each loan's drawing (发放) and
     * the capital (还本) and interest (还息) of its repayments, newest first.
     */
    static Reply convTransactions(Bank bank, Session s, Map<String, String> req) {
        List<LoanBook.Loan> loans = convLoansOf(bank, s, req.get("cardNb"));
        if (loans == null) return Reply.error("500030", "该卡无便民卡贷款");
        List<Object[]> rows = new ArrayList<>();
        List<LocalDate> dates = new ArrayList<>();
        for (LoanBook.Loan l : loans) {
            rows.add(new Object[] {"tranDt", day(l.provDate), "tranAmt", money(l.amount), "tranTyp", "发放", "loanAcct", l.number});
            dates.add(l.provDate);
            for (LoanBook.Payment p : l.payments) {
                if (p.capital.signum() > 0) {
                    rows.add(new Object[] {"tranDt", day(p.date), "tranAmt", money(p.capital), "tranTyp", "还本", "loanAcct", l.number});
                    dates.add(p.date);
                }
                if (p.interest.signum() > 0) {
                    rows.add(new Object[] {"tranDt", day(p.date), "tranAmt", money(p.interest), "tranTyp", "还息", "loanAcct", l.number});
                    dates.add(p.date);
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        order.sort(Comparator.comparing((Integer i) -> dates.get(i)).reversed());
        List<Object[]> sorted = new ArrayList<>();
        for (int i : order) sorted.add(rows.get(i));
        return page(sorted, req);
    }

    // ---- ocean card (大海卡) ----

    /** Request accNb. The card's credit line: limit, what is left of it, dates, interest type, rate. */
    static Reply oceanCredit(Bank bank, Session s, Map<String, String> req) {
        LoanBook.OceanCard c = ownedOceanCard(bank, s, req.get("accNb"));
        if (c == null) return Reply.error("500040", "该卡未开通大海卡贷款");
        BigDecimal used = BigDecimal.ZERO.setScale(2);
        for (LoanBook.Loan l : bank.loanBook.loansOnCard(c.card, "ocean")) used = used.add(l.balance());
        return Reply.ok("查询成功").put("creditLimit", money(c.limit)).put("avlCreditLimit", money(c.limit.subtract(used)))
                .put("crStartDate", day(c.start)).put("creditDueDate", day(c.due))
                .put("intrstType", c.interestType).put("intrstRate", c.rate.toPlainString());
    }

    /** Request accNb, paging. The card's loans that still owe something, numbered on the card. */
    static Reply oceanLoans(Bank bank, Session s, Map<String, String> req) {
        LoanBook.OceanCard c = ownedOceanCard(bank, s, req.get("accNb"));
        if (c == null) return Reply.error("500040", "该卡未开通大海卡贷款");
        List<LoanBook.Loan> loans = bank.loanBook.loansOnCard(c.card, "ocean");
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < loans.size(); i++) {
            LoanBook.Loan l = loans.get(i);
            if (l.balance().signum() == 0 && l.interestDue().signum() == 0) continue;
            rows.add(new Object[] {"loanSeqNb", i + 1, "loanAcct", l.number, "loanBal", money(l.balance()),
                    "loanAmt", money(l.amount), "loanDt", day(l.provDate), "owedIntrst", money(l.owed),
                    "unstlIntrst", money(l.unsettled), "intrstMode", c.interestType});
        }
        return page(rows, req);
    }

    /**
     * Request acct (loan), serialNo, repayAmt / repayIntrst / repaynoIntrst (the one filled, by
     * repayType 1 capital / 2 owed interest / 3 unsettled interest), totAmt, repayCardAcctNb,
     * payFlag, repayType. Unsettled interest goes first, then owed interest, then capital.
     */
    static Reply oceanRepayTrial(Bank bank, Session s, Map<String, String> req) {
        LoanBook.Loan l = ownedLoan(bank, s, req.get("acct"));
        if (l == null || !l.kind.equals("ocean")) return Reply.error("500041", "大海卡贷款不存在");
        int type;
        try {
            type = Integer.parseInt(req.getOrDefault("repayType", "").strip());
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > 3) return Reply.error("500042", "还款方式不正确");
        BigDecimal amt = amount(req.get(type == 1 ? "repayAmt" : type == 2 ? "repayIntrst" : "repaynoIntrst"));
        if (amt == null || amt.signum() <= 0) return Reply.error("500013", "还款金额不正确");
        if (type != 3 && l.unsettled.signum() > 0) return Reply.error("500043", "您有未结利息未还，请先还未结利息");
        if (type == 1 && l.owed.signum() > 0) return Reply.error("500044", "您有欠息金额未还，请先还欠息金额");
        BigDecimal limit = type == 1 ? l.balance() : type == 2 ? l.owed : l.unsettled;
        if (amt.compareTo(limit) > 0) return Reply.error("500045", "还款金额不能大于" + OCEAN_LIMITS[type]);
        String acct = req.getOrDefault("repayCardAcctNb", "").strip();
        Reply bad = usableAccount(bank, s, acct);
        if (bad != null) return bad;
        Pending p = new Pending();
        p.kind = "ocean";
        p.loans.add(l);
        p.repayAcct = acct;
        p.amount = amt;
        p.repayType = type;
        String seqNb = open(bank, s, p);
        return Reply.ok("交易已受理，短信验证码已发送").put("seqNb", seqNb).put("loanAcct", l.number)
                .put("repayCardAcctNb", acct).put("loanAmt", money(l.amount)).put("owedIntrst", money(l.owed))
                .put("repayIntrst", money(type == 1 ? BigDecimal.ZERO : amt)).put("repayAmt", money(type == 1 ? amt : BigDecimal.ZERO))
                .put("repayTypeNm", OCEAN_TYPES[type]).put("totAmt", money(amt));
    }

    /** Request seqNb, payPwd, checkCode. Debits the account and books the repayment on the loan. */
    static Reply oceanRepay(Bank bank, Session s, Map<String, String> req) {
        Pending p = pending(s, req, "ocean");
        if (p == null) return Reply.error("500010", "交易不存在或已完成，请重新发起");
        Reply bad = checkPasswords(s, p, req.get("payPwd"), req.get("checkCode"));
        if (bad != null) return bad;
        LoanBook.Loan l = p.loans.get(0);
        BigDecimal limit = p.repayType == 1 ? l.balance() : p.repayType == 2 ? l.owed : l.unsettled;
        if (p.amount.compareTo(limit) > 0) return Reply.error("500045", "还款金额超过应还金额，请重新发起");
        bad = debit(bank, p.repayAcct, p.amount);
        if (bad != null) return bad;
        BigDecimal capital = BigDecimal.ZERO.setScale(2), interest = capital;
        if (p.repayType == 1) {
            capital = p.amount;
        } else {
            interest = p.amount;
            if (p.repayType == 2) l.owed = l.owed.subtract(p.amount);
            else l.unsettled = l.unsettled.subtract(p.amount);
        }
        l.record(LocalDate.now(), capital, interest, p.repayAcct, "大海卡" + OCEAN_TYPES[p.repayType]);
        s.data.remove(PENDING + req.get("seqNb").strip());
        return Reply.ok("还款成功").put("loanAcct", l.number).put("repayCardAcctNb", p.repayAcct)
                .put("repayIntrst", money(interest)).put("repayAmt", money(capital)).put("totAmt", money(p.amount))
                .put("loanBal", money(l.balance()));
    }

    // ---- helpers ----

    private static Object[] convLoanFields(LoanBook.Loan l, int seq) {
        BigDecimal total = l.balance().add(l.interestDue());
        return new Object[] {"loanAcct", l.number, "loanSeqNb", seq, "loanAmt", money(l.amount), "loadBal", money(l.balance()),
                "intrstRate", l.rate.toPlainString(), "loanIntrst", money(l.interestDue()), "capIntrstPlus", money(total),
                "openDt", day(l.provDate), "dueDt", day(l.dueDate()), "totalntrst", money(total)};
    }

    /** The 便民卡 loans on the customer's card, or null when the card is not theirs or has none. */
    private static List<LoanBook.Loan> convLoansOf(Bank bank, Session s, String card) {
        if (bank.ownedAccount(s.customer, card == null ? null : card.strip()) == null) return null;
        List<LoanBook.Loan> loans = bank.loanBook.loansOnCard(card.strip(), "conv");
        return loans.isEmpty() ? null : loans;
    }

    private static LoanBook.Loan ownedLoan(Bank bank, Session s, String number) {
        LoanBook.Loan l = number == null ? null : bank.loanBook.loans.get(number.strip());
        return l != null && l.owner.equals(s.customer.id) ? l : null;
    }

    /** The loan, or all loans of the customer's 大海卡 with that number; null when neither. */
    private static List<LoanBook.Loan> loansFor(Bank bank, Session s, String number) {
        LoanBook.Loan l = ownedLoan(bank, s, number);
        if (l != null) return List.of(l);
        LoanBook.OceanCard c = ownedOceanCard(bank, s, number);
        return c == null ? null : bank.loanBook.loansOnCard(c.card, "ocean");
    }

    private static LoanBook.OceanCard ownedOceanCard(Bank bank, Session s, String card) {
        if (card == null || bank.ownedAccount(s.customer, card.strip()) == null) return null;
        return bank.loanBook.oceanCards.get(card.strip());
    }

    private static LoanBook.StockAccount ownedStock(Bank bank, Session s, String number) {
        LoanBook.StockAccount a = number == null ? null : bank.loanBook.stocks.get(number.strip());
        return a != null && a.owner.equals(s.customer.id) ? a : null;
    }

    private static String stateName(LoanBook.Loan l) {
        if (l.balance().signum() == 0 && l.interestDue().signum() == 0) return "已结清";
        BigDecimal repaid = l.repaidCapital();
        for (int k = 1; k <= l.term; k++) {
            if (l.provDate.plusMonths(k).isBefore(LocalDate.now()) && repaid.compareTo(l.capitalThrough(k)) < 0) return "逾期";
        }
        return "正常";
    }

    /** Null when the account is the customer's and usable, else the error reply. */
    static Reply usableAccount(Bank bank, Session s, String number) {
        Bank.Account a = bank.ownedAccount(s.customer, number);
        if (a == null) return Reply.error("500050", "还款账号不存在或不属于当前客户");
        if (!a.status.equals("0")) return Reply.error("500051", "还款账户状态异常：" + CoreHandlers.statusName(a.status));
        return null;
    }

    /** Takes the amount off the account; null on success, else the error reply. */
    static Reply debit(Bank bank, String number, BigDecimal amt) {
        Bank.Account a = bank.accounts.get(number);
        if (a == null || !a.status.equals("0")) return Reply.error("500051", "扣款账户状态异常");
        if (a.balance.compareTo(amt) < 0) return Reply.error("500052", "账户余额不足");
        a.balance = a.balance.subtract(amt);
        return null;
    }

    /** Keeps the pending repayment under a new seqNb and "sends" its SMS code. */
    private static String open(Bank bank, Session s, Pending p) {
        p.smsCode = bank.sendSmsCode(s.customer.mobile);
        String seqNb = bank.nextSeqNb();
        s.data.put(PENDING + seqNb, p);
        return seqNb;
    }

    private static Pending pending(Session s, Map<String, String> req, String kind) {
        Object o = s.data.get(PENDING + req.getOrDefault("seqNb", "").strip());
        return o instanceof Pending p && p.kind.equals(kind) ? p : null;
    }

    private static Reply checkPasswords(Session s, Pending p, String payPwd, String checkCode) {
        if (!Bank.passwordMatches(s.customer.payPwd, payPwd)) return Reply.error("500011", "交易密码错误");
        if (checkCode == null || !p.smsCode.equals(checkCode.strip())) return Reply.error("500012", "短信验证码错误");
        return null;
    }

    /** A list reply of the page asked for (all rows when no paging is given), with the total. */
    static Reply page(List<Object[]> rows, Map<String, String> req) {
        int from = Math.max(1, intOr(req.get("turnPageBgnPos"), 1)) - 1;
        int count = intOr(req.get("turnPageShowQnt"), rows.size());
        int to = Math.min(rows.size(), from + Math.max(count, 0));
        Reply r = Reply.ok(from < to ? "查询成功" : "查询无记录").put("turnPageTotalQnt", rows.size()).emptyList();
        for (int i = from; i < to; i++) r.item(rows.get(i));
        return r;
    }

    /** True when the day lies within bgnDt..endDt (yyyyMMdd; an empty bound is open). */
    static boolean inRange(LocalDate day, Map<String, String> req) {
        LocalDate from = date(req.get("bgnDt")), to = date(req.get("endDt"));
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    static LocalDate date(String s) {
        try {
            return s == null || s.isBlank() ? null : LocalDate.parse(s.strip(), LoanBook.DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int intOr(String s, int fallback) {
        try {
            return s == null || s.isBlank() ? fallback : Integer.parseInt(s.strip());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An amount in yuan as the app sends it ("1,234.50", "300元"); null when unreadable. */
    static BigDecimal amount(String s) {
        if (s == null) return null;
        String t = s.replace("元", "").replace(",", "").strip();
        try {
            return t.isEmpty() ? null : new BigDecimal(t).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String day(LocalDate d) {
        return d.format(LoanBook.DAY);
    }
}
