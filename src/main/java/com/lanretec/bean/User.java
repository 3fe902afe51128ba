/*
 * Holds the signed-in user's profile as one serializable object. It covers identity and login
 * data, personal and location details, school, grade and semester, and coin, point and rank
 * counters. It also holds membership and family-membership terms, invitation figures, message
 * counts and parent-control flags. Apart from toString, every method reads or writes one field
 * with no validation, conversion or side effects, so a value comes back exactly as last set. Unset
 * fields stay 0, false or null. toString builds a readable dump of part of the fields and masks
 * the password.
 */
package com.lanretec.bean;

import java.io.Serializable;

/**
 * 用户bean
 */

public class User implements Serializable {


    /**
     * 用户id
     */
    private int id;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 1 男 2 女
     */
    private int sex;
    /**
     * 年级
     */
    private int gradeId;
    /**
     * 电话
     */
    private String phone;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 用户头像
     */
    private String portrait;
    /**
     * 用户年龄
     */
    private int age;
    /**
     * 微信openid
     */
    private String openId;
    /**
     * 省份名称
     */
    private String provinceName;
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 用户地址
     */
    private String address;
    /**
     * 生日
     */
    private String birth;
    /**
     * 铜币数量
     */
    private int coins;
    /**
     * 县id
     */
    private int county;
    /**
     * 用户密码
     */
    private String pwd;
    /**
     * 登录类型
     */
    private int loginType;
    /**
     * QQ-openid
     */
    private String openIdQ;
    /**
     * 积分
     */
    private int integral;
    /**
     * 学校id
     */
    private int schoolId;
    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 是否是公司员工（0=否，1=是）
     */
    private int isAdmin;
    /**
     * 邀请码
     */
    private String invitationCode;
    /**
     * 经验值
     */
    private int experience;
    /**
     * 地址id
     */
    private int areaId;
    /**
     * 是否是推广（0=否，1=是）
     */
    private int isSpread;
    /**
     * 排行id
     */
    private int rankId;
    /**
     * 排行名称
     */
    private String rankName;
    /**
     * 年级名称
     */
    private String gradeName;
    /**
     * 登陆过期时间
     */
    private long loginExpired;
    /**
     * 是否设置过密码
     */
    private int isSetPwd;
    /**
     * 是否签到（0=否，1=是）
     */
    private int isSign;
    /**
     * 会员类型
     */
    private int vIPType;
    /**
     * 成为会员时间
     */
    private String vIPCreateTime;
    /**
     * 会员累计
     */
    private float vIPSumMoney;
    /**
     * 红包数量
     */
    private int redCoins;
    /**
     * vip返回的总金额
     */
    private float vIPTotalMoney;
    /**
     * vip过期时间
     */
    private String vIPOverDue;
    /**
     * 未读取消息数量
     */
    private int noticeCount;
    /**
     * 未读消息数量
     */
    private int msgCount;
    /**
     * 加油包数量
     */
    private int taskCount;
    /**
     * 关系（亲人、家长）
     */
    private String relation;
    /**
     * 学期
     */
    private int semesterId;
    /**
     * 学期名称
     */
    private String semesterName;

    /**
     * 0:表示普通用户未升级为家庭vip，1：表示普通用户升级为家庭vip
     */
    private int familyVipType;

    /**
     * 家庭vip创建日期
     */
    private String familyVipCreateDate;

    /**
     * 家庭vip到期时间
     */
    private String familyVipOverDate;

    /**
     * 邀请成功添加约读书籍有效时间
     */
    private int inviteFriendUserVipDay;
    /**
     * 邀请成功分享真人视频给好友有效时间
     */
    private int inviteShareUserVipDay;

    /**
     * 邀请人数
     */
    private int inviteCount;

    /**
     * 登录Token
     */
    private String token;

    /**
     * 该状态表示为管理员：0普通用户，1非管理员，2管理员
     */
    private int type;


    /**
     * 黑名单状态
     */
    private boolean isBlackList;

    /**
     * Declared with an "is" prefix, so its accessors are isParentVerify() and setParentVerify(),
     * and bean tools see a property named parentVerify.
     */
    private boolean isParentVerify;//true = 已经通过人脸验证   false=未通过家长人脸验证

    private boolean isSetParentPwd;//true = 已经设置四位数家长密码   false=未设置家长密码

    /**
     * Accessors are isShowAddBook() and setShowAddBook(); the flag stays false until a caller sets
     * it.
     */
    private boolean isShowAddBook;//true = 通过接口控制是否显示中外版按钮

    public String getAddress() {
        return address;
    }

    /**
     * Stored as a plain int, separate from birth; nothing here derives one from the other.
     */
    public int getAge() {
        return age;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getBirth() {
        return birth;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Counter fields such as coins, integral, experience and redCoins are plain ints with no
     * bounds; negative values are stored as given.
     */
    public int getCoins() {
        return coins;
    }

    public int getCounty() {
        return county;
    }

    /**
     * Reads createTime, which is declared near the end of the class; Java lets methods use fields
     * declared after them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getExperience() {
        return experience;
    }

    public String getFamilyVipCreateDate() {
        return familyVipCreateDate;
    }

    /**
     * Returns the stored string as is; nothing here parses it or compares it with the current
     * date.
     */
    public String getFamilyVipOverDate() {
        return familyVipOverDate;

    }

    /**
     * Raw int flag; any value can be stored, not only the two described on the field.
     */
    public int getFamilyVipType() {
        return familyVipType;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Returns 0 if the id was never set, since an unset int field defaults to 0.
     */
    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Returns the count as last set; nothing here counts invitations itself.
     */
    public int getInviteCount() {
        return inviteCount;
    }

    public int getInviteFriendUserVipDay() {
        return inviteFriendUserVipDay;
    }

    public int getInviteShareUserVipDay() {
        return inviteShareUserVipDay;
    }

    /**
     * Separate from getType(); the two values are stored and read independently, and nothing here
     * keeps them consistent.
     */
    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsSetPwd() {
        return isSetPwd;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getIsSpread() {
        return isSpread;
    }

    /**
     * A long value with no unit conversion here; readers must agree on its unit with whoever sets
     * it.
     */
    public long getLoginExpired() {
        return loginExpired;
    }

    /**
     * Raw login type code; its values are not interpreted anywhere in this class.
     */
    public int getLoginType() {
        return loginType;
    }

    public int getMsgCount() {
        return msgCount;
    }

    /**
     * Kept apart from userName; each has its own accessor pair.
     */
    public String getNickName() {
        return nickName;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * A second open id kept alongside openId; each has its own accessor pair, and neither falls
     * back to the other.
     */
    public String getOpenIdQ() {
        return openIdQ;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Returns the password as stored; only toString masks it.
     */
    public String getPwd() {
        return pwd;
    }

    public int getRankId() {
        return rankId;
    }

    /**
     * Stored next to rankId; nothing here checks that the name matches the id.
     */
    public String getRankName() {
        return rankName;
    }

    public int getRedCoins() {
        return redCoins;
    }

    public String getRelation() {
        return relation;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSemesterId() {
        return semesterId;
    }

    public String getSemesterName() {
        return semesterName;
    }

    /**
     * Returns the raw code, or 0 if never set; no mapping to text happens here.
     */
    public int getSex() {
        return sex;
    }

    /**
     * Reads status, which is declared with createTime after the setters; its meaning isn't
     * interpreted here.
     */
    public int getStatus() {
        return status;
    }

    public int getTaskCount() {
        return taskCount;
    }

    /**
     * Returns the stored login token; toString leaves it out.
     */
    public String getToken() {
        return token;
    }

    /**
     * Raw int; the codes are described on the field and are not checked here.
     */
    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Accessor names keep the field's lowercase "v", so the bean property name derived from them
     * matches the field name vIPCreateTime.
     */
    public String getvIPCreateTime() {
        return vIPCreateTime;
    }

    public String getvIPOverDue() {
        return vIPOverDue;
    }

    /**
     * Held as a float, so amounts are binary approximations; for example, 0.1 is stored as the
     * nearest float value.
     */
    public float getvIPSumMoney() {
        return vIPSumMoney;
    }

    public float getvIPTotalMoney() {
        return vIPTotalMoney;
    }

    public int getvIPType() {
        return vIPType;
    }

    /**
     * Getter for the isBlackList field; the matching setter is setBlackList, whose parameter drops
     * the "is" prefix.
     */
    public boolean isBlackList() {
        return isBlackList;
    }

    /**
     * Returns isSetParentPwd. Its setter is setSetParentPwd, whose doubled "Set" comes from
     * dropping the "is" prefix from the field name.
     */
    public boolean isSetParentPwd() {
        return isSetParentPwd;
    }

    public boolean isShowAddBook() {
        return isShowAddBook;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBlackList(boolean blackList) {
        isBlackList = blackList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    /**
     * Writes createTime, which is declared below together with status; any string is accepted.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFamilyVipCreateDate(String familyVipCreateDate) {
        this.familyVipCreateDate = familyVipCreateDate;
    }

    public void setFamilyVipOverDate(String familyVipOverDate) {
        this.familyVipOverDate = familyVipOverDate;
    }

    public void setFamilyVipType(int familyVipType) {
        this.familyVipType = familyVipType;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviteFriendUserVipDay(int inviteFriendUserVipDay) {
        this.inviteFriendUserVipDay = inviteFriendUserVipDay;
    }

    public void setInviteShareUserVipDay(int inviteShareUserVipDay) {
        this.inviteShareUserVipDay = inviteShareUserVipDay;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsSetPwd(int isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setIsSpread(int isSpread) {
        this.isSpread = isSpread;
    }

    /**
     * Stores the value unchanged; nothing here compares it with the current time.
     */
    public void setLoginExpired(long loginExpired) {
        this.loginExpired = loginExpired;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenIdQ(String openIdQ) {
        this.openIdQ = openIdQ;
    }

    public boolean isParentVerify() {
        return isParentVerify;
    }

    public void setParentVerify(boolean parentVerify) {
        isParentVerify = parentVerify;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Stores the value exactly as given; nothing here transforms or checks it.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRedCoins(int redCoins) {
        this.redCoins = redCoins;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSemesterId(int semesterId) {
        this.semesterId = semesterId;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public void setSetParentPwd(boolean setParentPwd) {
        isSetParentPwd = setParentPwd;
    }

    /**
     * Accepts any int; nothing restricts it to the two codes described on the field.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowAddBook(boolean showAddBook) {
        isShowAddBook = showAddBook;
    }

    /**
     * No range check; it stores whatever int is passed.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    /**
     * Replaces the stored token; no other field in this class changes when it does.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setvIPCreateTime(String vIPCreateTime) {
        this.vIPCreateTime = vIPCreateTime;
    }

    public void setvIPOverDue(String vIPOverDue) {
        this.vIPOverDue = vIPOverDue;
    }

    public void setvIPSumMoney(float vIPSumMoney) {
        this.vIPSumMoney = vIPSumMoney;
    }

    public void setvIPTotalMoney(float vIPTotalMoney) {
        this.vIPTotalMoney = vIPTotalMoney;
    }

    public void setvIPType(int vIPType) {
        this.vIPType = vIPType;
    }

    /**
     * 状态
     */
    private int status;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * Only the fields from id through taskCount are printed. It leaves out vIPOverDue, relation,
     * the semester fields, family membership, the invitation figures, token, type, status,
     * createTime and the boolean flags.
     */
    @Override
    public String toString() {
        // The password is never printed: a null pwd shows as null and any other value as '***'.
        // Strings are wrapped in single quotes, except provinceName and cityName, which appear
        // bare. For example, a null nickName prints as nickName='null', but a null cityName prints
        // as cityName=null.
        return "User{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", gradeId=" + gradeId +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", portrait='" + portrait + '\'' +
                ", age=" + age +
                ", openId='" + openId + '\'' +
                ", provinceName=" + provinceName +
                ", cityName=" + cityName +
                ", address='" + address + '\'' +
                ", birth='" + birth + '\'' +
                ", coins=" + coins +
                ", county=" + county +
                ", pwd=" + (pwd == null ? null : "'***'") +
                ", loginType=" + loginType +
                ", openIdQ='" + openIdQ + '\'' +
                ", integral=" + integral +
                ", schoolId=" + schoolId +
                ", schoolName='" + schoolName + '\'' +
                ", isAdmin=" + isAdmin +
                ", invitationCode='" + invitationCode + '\'' +
                ", experience=" + experience +
                ", areaId=" + areaId +
                ", isSpread=" + isSpread +
                ", rankId=" + rankId +
                ", rankName='" + rankName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", loginExpired=" + loginExpired +
                ", isSetPwd=" + isSetPwd +
                ", isSign=" + isSign +
                ", vIPType=" + vIPType +
                ", vIPCreateTime='" + vIPCreateTime + '\'' +
                ", vIPSumMoeny=" + vIPSumMoney +
                ", redCoins=" + redCoins +
                ", vIPTotalMoeny=" + vIPTotalMoney +
                ", noticeCount=" + noticeCount +
                ", msgCount=" + msgCount +
                ", taskCount=" + taskCount +
                '}';
    }
}
