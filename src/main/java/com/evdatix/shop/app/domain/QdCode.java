/*
 * Pairs an invitation code with a QR code URL as two independent text properties.
 */
package com.evdatix.shop.app.domain;

public class QdCode {
    /**
     * 渠道码
     */
    private String InvitationCode;
    /**
     * 二维码URL
     */
    private String QRCode;

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    /**
     * The parameter's case differs from the field's, so the bare assignment reaches QRCode.
     */
    public void setQRCode(String qrCode) {
        QRCode = qrCode;
    }
}
