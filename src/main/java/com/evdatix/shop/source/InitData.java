package com.evdatix.shop.source;

import com.evdatix.shop.app.domain.BaseCodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed option lists the app offers without asking the server.
 */
public class InitData {
    private static List<BaseCodeModel> cardType;

    /**
     * Business licence types offered at shop registration; the chosen Code is sent as
     * "strCardType".
     */
    public static List<BaseCodeModel> getCardType() {
        if (cardType == null) {
            cardType = new ArrayList<>();
            cardType.add(code("1", "营业执照"));
            cardType.add(code("2", "个体工商户营业执照"));
            cardType.add(code("3", "多证合一营业执照"));
        }
        return cardType;
    }

    private static BaseCodeModel code(String code, String name) {
        BaseCodeModel model = new BaseCodeModel();
        model.setCode(code);
        model.setName(name);
        return model;
    }
}
