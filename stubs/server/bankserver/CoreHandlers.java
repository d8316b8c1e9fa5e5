// Part of the stand-in for the bank's server, which cannot be had: log-in, account list, balance.
package bankserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** MBS0000050 log-in, MBS0000070 account list and MBS0000030 balance. */
final class CoreHandlers {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private CoreHandlers() {
    }

    static void install(BankServer server) {
        Bank bank = server.bank;
        server.registerOpen("MBS0000050", (s, req) -> logIn(bank, s, req));
        server.register("MBS0000070", (s, req) -> accountList(bank, s));
        server.register("MBS0000030", (s, req) -> balance(bank, s, req));
    }

    /** Request mbrId (customer number) and pwd (SHA-1 hex of the log-in password). */
    static Reply logIn(Bank bank, Session session, Map<String, String> req) {
        session.customer = null;
        Bank.Customer c = bank.customers.get(req.getOrDefault("mbrId", "").strip());
        if (c == null) return Reply.error("100001", "客户号不存在");
        if (!Bank.passwordMatches(c.loginPwd, req.get("pwd"))) return Reply.error("100002", "登录密码错误");
        String previous = c.lastLogon;
        c.lastLogon = LocalDateTime.now().format(STAMP);
        c.logonCount++;
        session.customer = c;
        return Reply.ok("登录成功")
                .put("custNm", c.name).put("name", c.nickname).put("remMsg", c.remMsg)
                .put("lastLogonDate", previous).put("logonCount", c.logonCount)
                .put("busiTyp", "01").put("isCACard", "0").put("mobile", c.mobile);
    }

    /** Items acct, alias, stt, acctTyp, openBrchNm for each of the customer's accounts. */
    static Reply accountList(Bank bank, Session session) {
        Reply r = Reply.ok("查询成功").emptyList();
        for (Bank.Account a : bank.accountsOf(session.customer)) {
            r.item("acct", a.number, "alias", a.alias, "stt", a.status, "acctTyp", a.type, "openBrchNm", a.branch);
        }
        return r;
    }

    /** Request acct and qryPwd (the app always sends qryPwd empty, so it is not checked). */
    static Reply balance(Bank bank, Session session, Map<String, String> req) {
        Bank.Account a = bank.ownedAccount(session.customer, req.get("acct"));
        if (a == null) return Reply.error("200001", "账户不存在或不属于当前客户");
        boolean usable = a.status.equals("0");
        return Reply.ok("查询成功")
                .put("openBrchNm", a.branch).put("bal", a.balance.toPlainString()).put("acctTyp", a.type)
                .put("openDt", a.openDate).put("currencyTyp", "CNY").put("acctStat", statusName(a.status))
                .put("savePeriod", "").put("avlBal", usable ? a.balance.toPlainString() : "0.00");
    }

    /** Display name of an account status code (the app shows acctStat as it comes). */
    static String statusName(String stt) {
        return switch (stt) {
            case "0" -> "正常";
            case "1" -> "冻结";
            case "2" -> "挂失";
            case "3" -> "销户";
            default -> stt;
        };
    }
}
