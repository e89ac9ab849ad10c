/*
 * Stand-in shop server (see ShopServer): the online-payment signing paths. A screen that pays online sends
 * EncryptData {TicketNum, total_fee} and hands the answer's Data.retrnStr to the payment SDK (PayTask, itself a
 * stand-in that answers unpaid). The ticket is an unpaid order's strTicketNum (table "orders", nState 10) or an
 * unpaid top-up's (table "topups", see Wallet). The screens seal these paths with different keys: "12345678" (the
 * wallet, the group-buy confirms), "YOUR_DES_KEY" (ActivityConfirmOrder, ActivityConfirmOrderJP,
 * ActivitySupplierConfirmOrder), "YOUR_KEY" (ActivityShopConfirmOrder); the route opens it with the key that fits.
 */
package shopserver;

import com.google.gson.JsonObject;

class Payments {
    static final String[] SENDER_KEYS = {"12345678", "YOUR_DES_KEY", "YOUR_KEY"};

    static void register(ShopServer s) {
        for (String path : new String[]{"api/Payment/AliPaySign", "api/Payment/WeChatSign",
                "api/Payment/AliPaySignSuppApp", "api/Payment/WeChatSignSuppApp"}) {
            String channel = path.contains("AliPay") ? "alipay" : "wechat";
            s.route(path, r -> {
                r.decrypt(SENDER_KEYS);
                return sign(s, r.get("TicketNum", ""), r.get("total_fee", ""), channel);
            });
        }
    }

    /** The order string the payment SDK is started with, for a ticket still to be paid. */
    static JsonObject sign(ShopServer s, String ticket, String fee, String channel) {
        JsonObject order = s.find("orders", "strTicketNum", ticket);
        JsonObject topUp = s.find("topups", "strTicketNum", ticket);
        if (order == null && topUp == null) return ShopServer.refuse("订单不存在");
        if (order != null ? order.get("nState").getAsInt() != 10 : topUp.get("paid").getAsBoolean()) {
            return ShopServer.refuse("订单已支付");
        }
        double amount;
        try {
            amount = Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return ShopServer.refuse("支付金额不正确");
        JsonObject data = new JsonObject();
        data.addProperty("retrnStr", "out_trade_no=\"" + ticket + "\"&subject=\"" + (order != null ? "订单支付" : "钱包充值")
                + "\"&total_fee=\"" + Catalog.money(amount) + "\"&pay_channel=\"" + channel + "\"");
        JsonObject answer = ShopServer.ok();
        answer.add("Data", data);
        return answer;
    }
}
