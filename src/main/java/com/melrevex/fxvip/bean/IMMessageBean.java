/*
 * Models one instant message: sender account, header numbers, the sender and a list of body
 * elements, each with a type string and a content object holding text. Every numeric header field
 * is a double rather than an integer type, which matches the sample writing group_id in exponent
 * form. The nested types only hold values; nothing here reads MsgType to decide how MsgContent is
 * read.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class IMMessageBean {

    /**
     * IsPlaceMsg : 0
     * IsSystemMsg : 0
     * MsgBody : [{"MsgContent":{"Text":"这玩意哪来的"},"MsgType":"TIMTextElem"}]
     * MsgPriority : 2
     * MsgRandom : 1211284978
     * MsgSeq : 5661
     * MsgTimeStamp : 1501063988
     * group_id : 1.00247591E8
     */

    private String From_Account;
    /**
     * Flag-like values stored as double (0 in the sample), so a test reads getIsSystemMsg() != 0
     * rather than a boolean check.
     */
    private double IsPlaceMsg;
    private double IsSystemMsg;
    private double MsgPriority;
    /**
     * A double holds every integer up to 2^53 exactly, so values like MsgRandom 1211284978 and
     * MsgSeq 5661 keep their exact value; cast with (long) to use them as integers.
     */
    private double MsgRandom;
    private double MsgSeq;
    private double MsgTimeStamp;
    /**
     * The sample writes it as 1.00247591E8, which is 100247591.0; (long) getGroup_id() gives
     * 100247591, while String.valueOf gives back the exponent form "1.00247591E8".
     */
    private double group_id;
    private SenderBean sender;
    /**
     * Body elements in order; the sample has one element of type TIMTextElem with its text in
     * MsgContent.
     */
    private List<MsgBodyBean> MsgBody;

    public String getFrom_Account() {
        return From_Account;
    }

    public void setFrom_Account(String From_Account) {
        this.From_Account = From_Account;
    }

    public double getIsPlaceMsg() {
        return IsPlaceMsg;
    }

    public void setIsPlaceMsg(double IsPlaceMsg) {
        this.IsPlaceMsg = IsPlaceMsg;
    }

    public double getIsSystemMsg() {
        return IsSystemMsg;
    }

    public void setIsSystemMsg(double IsSystemMsg) {
        this.IsSystemMsg = IsSystemMsg;
    }

    public double getMsgPriority() {
        return MsgPriority;
    }

    public void setMsgPriority(double MsgPriority) {
        this.MsgPriority = MsgPriority;
    }

    public double getMsgRandom() {
        return MsgRandom;
    }

    public void setMsgRandom(double MsgRandom) {
        this.MsgRandom = MsgRandom;
    }

    public double getMsgSeq() {
        return MsgSeq;
    }

    public void setMsgSeq(double MsgSeq) {
        this.MsgSeq = MsgSeq;
    }

    public double getMsgTimeStamp() {
        return MsgTimeStamp;
    }

    public void setMsgTimeStamp(double MsgTimeStamp) {
        this.MsgTimeStamp = MsgTimeStamp;
    }

    public double getGroup_id() {
        return group_id;
    }

    public void setGroup_id(double group_id) {
        this.group_id = group_id;
    }

    public SenderBean getSender() {
        return sender;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public List<MsgBodyBean> getMsgBody() {
        return MsgBody;
    }

    public void setMsgBody(List<MsgBodyBean> MsgBody) {
        this.MsgBody = MsgBody;
    }

    /**
     * Sender of the message: identifier, name and uuid as text, and role as a double (sample 32).
     */
    public static class SenderBean {
        /**
         * role : 32
         */

        private String identifier;
        private String name;
        private double role;
        private String uuid;

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getRole() {
            return role;
        }

        public void setRole(double role) {
            this.role = role;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * One body element: MsgType names its kind and MsgContent holds its data.
     */
    public static class MsgBodyBean {
        /**
         * MsgContent : {"Text":"这玩意哪来的"}
         * MsgType : TIMTextElem
         */

        private MsgContentBean MsgContent;
        private String MsgType;


        public MsgContentBean getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(MsgContentBean MsgContent) {
            this.MsgContent = MsgContent;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }

        /**
         * Content holding a single Text string.
         */
        public static class MsgContentBean {
            /**
             * Text : 这玩意哪来的
             */

            private String Text;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }
        }


    }
}
