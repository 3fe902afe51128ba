/*
 * Keeps the signed-in user's profile in two places: one key-value preference entry per field,
 * stored under the application instance, and the static currentUser field that holds the User
 * built from those entries. saveUserInfo writes a User field by field into the preferences and
 * then makes that object the cached one. getCurrentUser rebuilds a User through loadUserFromPrefs
 * only when the cache is null. resetUserCache overwrites every key with its empty default and
 * clears the cache, so the next getCurrentUser returns a User made of those defaults rather than
 * null.
 */
package com.lanretec.parent.common;

import com.lanretec.bean.User;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.utils.PrefsUtils;

/**
 * Every member is static, so the whole application shares one cached user and one set of
 * preference keys; the key strings here must stay identical across the reset, load and save
 * methods.
 */
public class UserSession {
	
	/**
	 * A null value means the preferences have not been read yet, or were just reset. The field is
	 * public and can be assigned directly, which bypasses the preferences entirely.
	 */
	public static User currentUser;
	
	/**
	 * Writes a default for each key that loadUserFromPrefs reads, rather than removing the keys.
	 * Each value has the same Java type the save path stores, so the casts in loadUserFromPrefs
	 * still match after a reset.
	 */
	public static void resetUserCache() {
		// An id of 0 is what a reloaded user carries after this reset, so callers can compare the
		// id against 0 to see that nobody is stored.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_id", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_name", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_nick_name", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_mobile_phone", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_portrait", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_login_type", 0);
		// The expiry is written as a boxed Long, not as the int 0, because loadUserFromPrefs casts
		// this key's value to Long.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_login_expired", Long.valueOf(0));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_sex", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_grade_id", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_grade_name", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_school_name", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_integral", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "new_user_setting_pwd", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_admin", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_address", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_birthday", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_coins", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_msg_count", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_notice_count", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_task_count", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_rank_name", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_experience", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_sign", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_type", 0);
		// Both money keys are written as float 0f to match the (Float) casts used when loading
		// them.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_sum_money", 0f);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_total_money", 0f);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_red_coins", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_create_time", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_over_due", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_area_id", 0);
		// Status and type go back to 1, not 0, which matches the defaults loadUserFromPrefs passes
		// for these two keys.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_status", 1);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_type", 1);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_province", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_city", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_openid", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_openidq", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_invite_count", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_semester_id", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_semester_name", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_token", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_create_date", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_family_vip_type", 0);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_family_vip_create_date", "");
		PrefsUtils.putPref(MyApplication.getInstance(), "user_family_vip_over_date", "");
		// The two parent flags are stored as booleans. Parent verification resets to true, the
		// same default the loader uses when the key is absent.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_set_parent_pwd", false);
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_parent_verify", true);
		
		// Clearing the cache comes last, after every key already holds its default. A later
		// getCurrentUser then rebuilds from those defaults, for example id 0, empty names, status
		// 1, type 1 and parent verification true.
		currentUser = null;
	}
	
	// Lazily loads the cached user from preferences on first access
	public synchronized static User getCurrentUser() {
		// Because the method is synchronized, two threads that both find the cache null cannot
		// each build and store a separate User from the preferences.
		if(currentUser == null) {
			currentUser = loadUserFromPrefs();
		}
		
		return currentUser;
	}
	
	/**
	 * Reads every key and copies the values into a new User through its setters. It does not touch
	 * currentUser, so calling it directly returns a separate object built from what is stored, and
	 * the cache stays as it is.
	 */
	public static User loadUserFromPrefs() {
		User user;
		// Each numeric and boolean read casts the returned Object to the boxed type that the save
		// and reset paths write for that same key; the string reads call toString on the result
		// instead.
		int uid = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_id", 0);
		String username = PrefsUtils.getPref(MyApplication.getInstance(), "user_name", "").toString();
		String nickname = PrefsUtils.getPref(MyApplication.getInstance(), "user_nick_name", "").toString();
		String phone = PrefsUtils.getPref(MyApplication.getInstance(), "user_mobile_phone", "").toString();
		String portrait = PrefsUtils.getPref(MyApplication.getInstance(), "user_portrait", "").toString();
		int loginType = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_login_type", 0);
		// The default is given as Long.valueOf(0) so that it has the same Long type as the stored
		// expiry that this line casts to.
		long loginExpire = (Long)PrefsUtils.getPref(MyApplication.getInstance(), "user_login_expired", Long.valueOf(0));
		int sex = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_sex", 0);
		int gradeId = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_grade_id", 0);
		String gradeName = PrefsUtils.getPref(MyApplication.getInstance(), "user_grade_name", "").toString();
		String schoolName = PrefsUtils.getPref(MyApplication.getInstance(), "user_school_name", "").toString();
		int integral = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_integral", 0);
		int isSetPwd = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "new_user_setting_pwd", 0);
		int isAdmin = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_is_admin", 0);
		String address = PrefsUtils.getPref(MyApplication.getInstance(), "user_address", "").toString();
		String birth = PrefsUtils.getPref(MyApplication.getInstance(), "user_birthday", "").toString();
		int coins = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_coins", 0);
		int msgCount = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_msg_count", 0);
		int noticeCount = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_notice_count", 0);
		int taskCount = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_task_count", 0);
		String rankName = PrefsUtils.getPref(MyApplication.getInstance(), "user_rank_name", "").toString();
		int experience = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_experience", 0);
		int isSign = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_is_sign", 0);
		int vipType = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_vip_type", 0);
		String vipCreateTime = PrefsUtils.getPref(MyApplication.getInstance(), "user_vip_create_time", "").toString();
		// The sum and total money keys are read here out of setter order. Each one is cast to
		// Float, matching the 0f that reset writes.
		float vipSum = (Float)PrefsUtils.getPref(MyApplication.getInstance(), "user_vip_sum_money", 0f);
		int vipRedCoins = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_vip_red_coins", 0);
		float vipTotal = (Float)PrefsUtils.getPref(MyApplication.getInstance(), "user_vip_total_money", 0f);
		String vipOverDue = PrefsUtils.getPref(MyApplication.getInstance(), "user_vip_over_due", "").toString();
		int areaId = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_area_id", 0);
		// When no value is stored, status and type both default to 1, the same value
		// resetUserCache writes.
		int status = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_status", 1);
		int type = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_type", 1);
		String province = PrefsUtils.getPref(MyApplication.getInstance(), "user_province", "").toString();
		String city = PrefsUtils.getPref(MyApplication.getInstance(), "user_city", "").toString();
		String openid = PrefsUtils.getPref(MyApplication.getInstance(), "user_openid", "").toString();
		String openidq = PrefsUtils.getPref(MyApplication.getInstance(), "user_openidq", "").toString();
		// The default of 1 applies only when the key has never been written. After resetUserCache
		// the stored value is 0, so 0 is what gets read.
		int inviteCount = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_invite_count", 1);
		int semesterId = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_semester_id", 0);
		String semesterName = PrefsUtils.getPref(MyApplication.getInstance(), "user_semester_name", "").toString();
		String token = PrefsUtils.getPref(MyApplication.getInstance(), "user_token", "").toString();
		String createTime = PrefsUtils.getPref(MyApplication.getInstance(), "user_create_date", "").toString();
		int vipFamilyType = (Integer)PrefsUtils.getPref(MyApplication.getInstance(), "user_family_vip_type", 0);
		String vipCreateDate = PrefsUtils.getPref(MyApplication.getInstance(), "user_family_vip_create_date", "").toString();
		String vipOverDate = PrefsUtils.getPref(MyApplication.getInstance(), "user_family_vip_over_date", "").toString();
		// The two parent flags are cast to Boolean. Parent verification defaults to true when the
		// key is missing.
		boolean isSetParentPwd = (Boolean)PrefsUtils.getPref(MyApplication.getInstance(), "user_is_set_parent_pwd", false);
		boolean isParentVerify = (Boolean)PrefsUtils.getPref(MyApplication.getInstance(), "user_is_parent_verify", true);
		
		// The User is filled only after all keys have been read, so it is built from a single pass
		// over the preferences.
		user = new User();
		user.setId(uid);
		user.setUserName(username);
		user.setNickName(nickname);
		user.setPhone(phone);
		user.setPortrait(portrait);
		user.setLoginType(loginType);
		user.setLoginExpired(loginExpire);
		user.setSex(sex);
		user.setGradeId(gradeId);
		user.setGradeName(gradeName);
		user.setSchoolName(schoolName);
		user.setIntegral(integral);
		user.setIsSetPwd(isSetPwd);
		user.setIsAdmin(isAdmin);
		user.setAddress(address);
		user.setBirth(birth);
		user.setCoins(coins);
		user.setMsgCount(msgCount);
		user.setNoticeCount(noticeCount);
		user.setTaskCount(taskCount);
		user.setRankName(rankName);
		user.setExperience(experience);
		user.setIsSign(isSign);
		user.setvIPType(vipType);
		user.setvIPCreateTime(vipCreateTime);
		user.setvIPSumMoney(vipSum);
		user.setRedCoins(vipRedCoins);
		user.setvIPTotalMoney(vipTotal);
		user.setvIPOverDue(vipOverDue);
		user.setAreaId(areaId);
		user.setStatus(status);
		user.setType(type);
		user.setProvinceName(province);
		user.setCityName(city);
		user.setOpenId(openid);
		user.setOpenIdQ(openidq);
		user.setInviteCount(inviteCount);
		user.setSemesterId(semesterId);
		user.setSemesterName(semesterName);
		user.setToken(token);
		user.setCreateTime(createTime);
		user.setFamilyVipType(vipFamilyType);
		user.setFamilyVipCreateDate(vipCreateDate);
		user.setFamilyVipOverDate(vipOverDate);
		user.setSetParentPwd(isSetParentPwd);
		user.setParentVerify(isParentVerify);
		
		// A User is always returned, never null. When nothing has been saved, its fields carry the
		// defaults passed to getPref above.
		return user;
	}
	
	/**
	 * Passes isLogin as false, so the stored login type and expiry keep whatever values a previous
	 * login save wrote.
	 */
	public static void saveUser(User user) {
		saveUserInfo(user, false);
	}
	
	// Login type and expiry are only stored when isLogin is set
	public static void saveUserInfo(User user, boolean isLogin) {
		// A null user leaves both the preferences and currentUser unchanged.
		if (user == null) {
			return;
		}

		// Most string fields below are written as "" when their getter returns null, which keeps
		// the toString calls in loadUserFromPrefs working on the next load.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_id", Integer.valueOf(user.getId()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_name", (user.getUserName() == null) ? "" : user.getUserName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_nick_name", (user.getNickName() == null) ? "" : user.getNickName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_mobile_phone", (user.getPhone() == null) ? "" : user.getPhone());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_portrait", (user.getPortrait() == null) ? "" : user.getPortrait());
		// Login type and expiry are written only on the login path. A profile save through
		// saveUser therefore leaves the expiry from the last login in place.
		if (isLogin) {
			PrefsUtils.putPref(MyApplication.getInstance(), "user_login_type", Integer.valueOf(user.getLoginType()));
			PrefsUtils.putPref(MyApplication.getInstance(), "user_login_expired", Long.valueOf(user.getLoginExpired()));
		}
		PrefsUtils.putPref(MyApplication.getInstance(), "user_sex", Integer.valueOf(user.getSex()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_grade_id", Integer.valueOf(user.getGradeId()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_grade_name", (user.getGradeName() == null) ? "" : user.getGradeName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_school_name", (user.getSchoolName() == null) ? "" : user.getSchoolName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_integral", Integer.valueOf(user.getIntegral()));
		PrefsUtils.putPref(MyApplication.getInstance(), "new_user_setting_pwd", Integer.valueOf(user.getIsSetPwd()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_admin", Integer.valueOf(user.getIsAdmin()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_address", (user.getAddress() == null) ? "" : user.getAddress());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_birthday", ((user.getBirth() == null) ? "" : user.getBirth()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_coins", Integer.valueOf(user.getCoins()));
		
		PrefsUtils.putPref(MyApplication.getInstance(), "user_msg_count", Integer.valueOf(user.getMsgCount()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_notice_count", Integer.valueOf(user.getNoticeCount()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_task_count", Integer.valueOf(user.getTaskCount()));
		// The rank name is passed as the getter returns it, with no null-to-empty mapping. The
		// same holds for semester name, token and creation date below.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_rank_name", user.getRankName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_experience", Integer.valueOf(user.getExperience()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_sign", Integer.valueOf(user.getIsSign()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_type", Integer.valueOf(user.getvIPType()));
		// When the getter reports zero, the float literal 0f is written in its place; otherwise
		// the getter's value is stored. Either way the key is read back with a Float cast.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_sum_money", user.getvIPSumMoney() == 0 ? 0f : user.getvIPSumMoney());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_total_money", user.getvIPTotalMoney() == 0 ? 0f : user.getvIPTotalMoney());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_red_coins", Integer.valueOf(user.getRedCoins()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_create_time", user.getvIPCreateTime() == null ? "" : user.getvIPCreateTime());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_vip_over_due", user.getvIPOverDue() == null ? "" : user.getvIPOverDue());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_area_id", Integer.valueOf(user.getAreaId()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_status", Integer.valueOf(user.getStatus()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_type", Integer.valueOf(user.getType()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_province", user.getProvinceName() == null ? "" : user.getProvinceName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_city", user.getCityName() == null ? "" : user.getCityName());
		// The open ids use CommonUtils.isEmptyText instead of a null check. Any id that this
		// helper reports as empty is stored as "".
		PrefsUtils.putPref(MyApplication.getInstance(), "user_openid", CommonUtils.isEmptyText(user.getOpenId()) ? "" : user.getOpenId());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_openidq", CommonUtils.isEmptyText(user.getOpenIdQ()) ? "" : user.getOpenIdQ());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_invite_count", Integer.valueOf(user.getInviteCount()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_semester_id", Integer.valueOf(user.getSemesterId()));
		PrefsUtils.putPref(MyApplication.getInstance(), "user_semester_name", user.getSemesterName());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_token", user.getToken());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_create_date", user.getCreateTime());
		// The family VIP type is passed straight from the getter. The loader reads this key back
		// with an Integer cast.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_family_vip_type", user.getFamilyVipType());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_family_vip_create_date", user.getFamilyVipCreateDate() == null ? "" : user.getFamilyVipCreateDate());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_family_vip_over_date", user.getFamilyVipOverDate() == null ? "" : user.getFamilyVipOverDate());
		// The parent flags are stored as the booleans the getters return, which is the type the
		// loader casts them to.
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_set_parent_pwd", user.isSetParentPwd());
		PrefsUtils.putPref(MyApplication.getInstance(), "user_is_parent_verify", user.isParentVerify());
		
		// The cache now points at the caller's own object, not a copy. Changes made to that object
		// later show up through getCurrentUser, but they reach the preferences only when it is
		// saved again.
		currentUser = user;
	}

	
}
