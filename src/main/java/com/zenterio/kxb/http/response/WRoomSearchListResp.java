/*
 * Response listing rooms for selection, each with an availability flag and a selection flag. It is
 * a plain list response, not a RESTResult.
 */
package com.zenterio.kxb.http.response;

import java.util.List;

/**
 * Page of rooms.
 */
public class WRoomSearchListResp {
    private List<Item> item;

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    /**
     * A room: whether it is free and chosen.
     */
    public static class Item {
        private int roomid;
        private String roomname;
        /**
         * Both booleans default to false, so a room missing these fields reads as not free and not
         * chosen.
         */
        private boolean isfree;
        private boolean ischoose;

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        /**
         * The getter follows the bean rule for a boolean property named isfree, which is why the
         * prefix is doubled.
         */
        public boolean isIsfree() {
            return isfree;
        }

        public void setIsfree(boolean isfree) {
            this.isfree = isfree;
        }

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }
}
