/*
 * Holds one response about a single course on top of RESTResult. It has course-level fields
 * (status, lesson name, hour counts, the attendee's name and photo, sessions held and not held), a
 * saletype with start and end text, and a nested JinduinfosBean. That bean adds attendance tallies
 * and a list of KeciinfosBean, one per session. A reader goes from the outer fields to jinduinfos
 * to each keciinfos entry. All three levels are plain holders with no checks, so every value
 * arrives exactly as it was set.
 */
package com.zenterio.kxb.http.response;

import java.io.Serializable;
import java.util.List;

public class WShangkejinduListResp extends RESTResult {
    //课程情况
    private String jiekestatus;//挂课状态
    private String lessonname;//课程名称
    /**
     * totalkeshi, kexiaokeshi, yishangkeci and weishangkeci are independent ints that default to
     * 0. Nothing here derives one from another, so a reader should not assume they add up.
     */
    private int totalkeshi;//总课时
    private int kexiaokeshi;//可销课时
    private String contactname;//上课人姓名
    private String contactphoto;//上课人图片
    private int yishangkeci;//已上课次
    private int weishangkeci;//未上课次
    //进度情况
    private int saletype;
    private String timestart;
    private String timeend;
    /**
     * This field is null until set, and so is the keciinfos list inside it. A reader calling
     * getJinduinfos().getKeciinfos() has to check both levels for null.
     */
    private JinduinfosBean jinduinfos;

    public String getJiekestatus() {
        return jiekestatus;
    }

    public void setJiekestatus(String jiekestatus) {
        this.jiekestatus = jiekestatus;
    }

    public String getLessonname() {
        return lessonname;
    }

    public void setLessonname(String lessonname) {
        this.lessonname = lessonname;
    }

    public int getTotalkeshi() {
        return totalkeshi;
    }

    public void setTotalkeshi(int totalkeshi) {
        this.totalkeshi = totalkeshi;
    }

    public int getKexiaokeshi() {
        return kexiaokeshi;
    }

    public void setKexiaokeshi(int kexiaokeshi) {
        this.kexiaokeshi = kexiaokeshi;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContactphoto() {
        return contactphoto;
    }

    public void setContactphoto(String contactphoto) {
        this.contactphoto = contactphoto;
    }

    public int getYishangkeci() {
        return yishangkeci;
    }

    public void setYishangkeci(int yishangkeci) {
        this.yishangkeci = yishangkeci;
    }

    public int getWeishangkeci() {
        return weishangkeci;
    }

    public void setWeishangkeci(int weishangkeci) {
        this.weishangkeci = weishangkeci;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public String getTimestart() {
        return timestart;
    }

    public void setTimestart(String timestart) {
        this.timestart = timestart;
    }

    public String getTimeend() {
        return timeend;
    }

    public void setTimeend(String timeend) {
        this.timeend = timeend;
    }

    public JinduinfosBean getJinduinfos() {
        return jinduinfos;
    }

    public void setJinduinfos(JinduinfosBean jinduinfos) {
        this.jinduinfos = jinduinfos;
    }

    /**
     * Attendance summary. It is Serializable so it can be passed on as one object. Its
     * KeciinfosBean list elements implement Serializable as well.
     */
    public static class JinduinfosBean implements Serializable{
        /**
         * By their own comments, the four counters after total line up with kaoqingstatus codes 0
         * to 3 on KeciinfosBean. total is stored separately and is not computed from them or from
         * the keciinfos list, so keeping them consistent is up to whoever sets them.
         */
        private int total;  // total：总数 int
        private int daoke;      // daoke：到课  int
        private int kuangke;    // kuangke：旷课 int
        private int qingjia;    //qingjia：请假 int
        private int weidianming;    //weidianming：未点名 int
        /**
         * The declared type List is not itself Serializable. Java serialization of this bean
         * succeeds only if the concrete list stored here is serializable, as ArrayList is;
         * otherwise writing throws NotSerializableException.
         */
        private List<KeciinfosBean> keciinfos;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getDaoke() {
            return daoke;
        }

        public void setDaoke(int daoke) {
            this.daoke = daoke;
        }

        public int getKuangke() {
            return kuangke;
        }

        public void setKuangke(int kuangke) {
            this.kuangke = kuangke;
        }

        public int getQingjia() {
            return qingjia;
        }

        public void setQingjia(int qingjia) {
            this.qingjia = qingjia;
        }

        public int getWeidianming() {
            return weidianming;
        }

        public void setWeidianming(int weidianming) {
            this.weidianming = weidianming;
        }

        public List<KeciinfosBean> getKeciinfos() {
            return keciinfos;
        }

        public void setKeciinfos(List<KeciinfosBean> keciinfos) {
            this.keciinfos = keciinfos;
        }


        /**
         * Neither this class nor JinduinfosBean declares a serialVersionUID, so the JVM derives
         * one from the class shape. Adding, removing or retyping a field changes that value, and
         * older serialized copies then fail to read with InvalidClassException.
         */
        public static class KeciinfosBean implements Serializable {
            /**
             * kid and workid are primitive and read as 0 when never set.
             */
            private  int kid;     // 上课记录表主键id
            private int workid;//教师ID
            /**
             * The date, weekday and times are text and are not parsed here. The lowercase
             * timezonestart and timezoneend spelling differs from timeZoneStart in
             * WMyLessonCalendarResp.
             */
            private String lessontime;  //上课日期
            private String lessonweek;  //上课星期几
            private String timezonestart;   //上课开始时间
            private String timezoneend;     //下课结束时间

            private String sectionname; //上课节次名称
            private String teachername;     //老师姓名
            private String teacherphone;    //老师电话
            private String roomname;    //上课教室
            /**
             * The status codes are held as a String, so a reader compares against "0" through "3"
             * as text, not as numbers. WquekemanageListResp holds the same codes as an int named
             * kaoqinstatus, without the g.
             */
            private String kaoqingstatus;   //0：到课；1：旷课；2：请假；3：未点名；
            /**
             * The values bukestatus can take are not defined in this class.
             */
            private String bukestatus;  //补课状态

            public int getKid() {
                return kid;
            }

            public void setKid(int kid) {
                this.kid = kid;
            }

            public int getWorkid() {
                return workid;
            }

            public void setWorkid(int workid) {
                this.workid = workid;
            }

            public String getLessontime() {
                return lessontime;
            }

            public void setLessontime(String lessontime) {
                this.lessontime = lessontime;
            }

            public String getLessonweek() {
                return lessonweek;
            }

            public void setLessonweek(String lessonweek) {
                this.lessonweek = lessonweek;
            }

            public String getTimezonestart() {
                return timezonestart;
            }

            public void setTimezonestart(String timezonestart) {
                this.timezonestart = timezonestart;
            }

            public String getTimezoneend() {
                return timezoneend;
            }

            public void setTimezoneend(String timezoneend) {
                this.timezoneend = timezoneend;
            }

            public String getSectionname() {
                return sectionname;
            }

            public void setSectionname(String sectionname) {
                this.sectionname = sectionname;
            }

            public String getTeachername() {
                return teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername;
            }

            public String getTeacherphone() {
                return teacherphone;
            }

            public void setTeacherphone(String teacherphone) {
                this.teacherphone = teacherphone;
            }

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public String getKaoqingstatus() {
                return kaoqingstatus;
            }

            public void setKaoqingstatus(String kaoqingstatus) {
                this.kaoqingstatus = kaoqingstatus;
            }

            public String getBukestatus() {
                return bukestatus;
            }

            public void setBukestatus(String bukestatus) {
                this.bukestatus = bukestatus;
            }
        }
    }
}
