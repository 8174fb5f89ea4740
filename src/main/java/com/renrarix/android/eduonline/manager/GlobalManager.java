/*
 * Keeps the signed-in user's LoginEntity in a lazily created singleton, backed by a JSON copy
 * stored through ShareManager. setLoginEntity writes both; getLoginEntity reads memory first and
 * on a miss parses the stored JSON and caches it. The other getters all go through getLoginEntity
 * and return an empty string or false when it gives null.
 */
package com.renrarix.android.eduonline.manager;

import android.content.Context;

import com.renrarix.android.eduonline.entity.user.FatherEntity;
import com.renrarix.android.eduonline.entity.user.LoginEntity;

/**
 * 全局变量管理器
 *
 */
public class GlobalManager
{
	/** 单例对象 */
	private static GlobalManager instance = null;
	
	/** 当前登录用户实体类 */
	private LoginEntity loginEntity;
	
	/**
	 * 创建一个GlobalManager对象
	 */
	private GlobalManager()
	{}
	
	/**
	 * 获取单例对象
	 * 
	 * @return 管理器实例
	 */
	public static synchronized GlobalManager getInstance()
	{
		// Creation and destory share the class lock, so a reset cannot interleave with lazy
		// creation.
		if(instance == null)
		{
			instance = new GlobalManager();
		}
		return instance;
	}

	/**
     * 销毁GlobalManager实例的临时数据
     */
	public static synchronized void destory()
    {
		// Only the in-memory copy is dropped; the stored account string stays, so the next
		// getLoginEntity parses it again.
		instance = null;
    }
	
	/**
	 * 设置当前用户登录信息
	 * 
	 * @param context 上下文
	 * @param loginEntity 用户登录信息
	 */
	public static void setLoginEntity(Context context, LoginEntity loginEntity)
	{
		if(context == null)
		{
			return;
		}
		try
		{
			// The field is set before serialising, so it holds the new entity even if toObject or
			// the write throws; that exception is printed, not rethrown.
			GlobalManager.getInstance().loginEntity = loginEntity;
			ShareManager.setAccount(context, loginEntity.toObject().toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前用户登录信息
	 * 
	 * @param context 上下文
	 * 
	 * @return 当前登陆用户信息
	 */
	public static LoginEntity getLoginEntity(Context context)
	{
		if(context == null)
		{
			return null;
		}
		// Called only to make sure the singleton exists; the static field is then read directly.
		GlobalManager.getInstance();
		if(instance.loginEntity != null)
		{
			return instance.loginEntity;
		}
		try
		{
			LoginEntity entity = new LoginEntity();
			String account = ShareManager.getAccount(context);
			// On a miss the stored text is parsed into a fresh entity and cached; if parsing
			// throws, null is returned and nothing is cached.
			entity.parseJsonString(account);
			instance.loginEntity = entity;
			return entity;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * 判断当前用户是否已经登录
	 * 
	 * @param context 上下文
	 * 
	 * @return true:已登录	false:未登录
	 */
	public static boolean isLogin(Context context)
	{
		// True when an entity is cached or the stored account text parses without throwing.
		return getLoginEntity(context) != null;
	}
	
	/**
	 * 获取当前登录用户token信息
	 * 
	 * @param context 上下文
	 * 
	 * @return 当前登录用户的token信息
	 */
	public static String getToken(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return "";
		}
		return loginEntity.getToken();
	}
	
	/**
	 * 当前用户是否是教师
	 * 
	 * @param context 上下文
	 * 
	 * @return true:教师	false:学生或家长或未登录
	 */
	public static boolean isTeacher(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return false;
		}
		return "t".equals(loginEntity.getAccountEntity().getType());
	}
	
	/**
	 * 当前用户是否是学生
	 * 
	 * @param context 上下文
	 * 
	 * @return true:学生	false:教师或家长或未登录
	 */
	public static boolean isStudent(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return false;
		}
		return "s".equals(loginEntity.getAccountEntity().getType());
	}
	
	/**
	 * 当前用户是否是家长
	 * 
	 * @param context 上下文
	 * 
	 * @return true:家长	false:学生或教师或未登录
	 */
	public static boolean isFather(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return false;
		}
		// Both the f and o type codes count here, while isTeacher and isStudent each match one
		// code.
		return 	("f".equals(loginEntity.getAccountEntity().getType())
				|| ("o".equals(loginEntity.getAccountEntity().getType())));
	}
	
	/**
	 * 获取当前用户类型
	 * 
	 * @param context 上下文
	 * 
	 * @return 用户类型
	 */
	public static String getUserType(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return "";
		}
		return loginEntity.getAccountEntity().getType();
	}
	/**
	 * 获取用户ID编号
	 * 
	 * @param context 上下文
	 * 
	 * @return 用户编号
	 */
	public static String getUserId(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return "";
		}
		String userType = loginEntity.getAccountEntity().getType();
		// Type f takes the id from FatherEntity.getMainId; every other type, o included, uses the
		// user entity's getId.
		if("f".equals(userType))
		{
			FatherEntity fatherEntity = ((FatherEntity)loginEntity.getAccountEntity().getUserEntity());
			return fatherEntity.getMainId();
		}
		else
		{
			return loginEntity.getAccountEntity().getUserEntity().getId();
		}
	}
	/**
	 * 获取mainId编号
	 * 
	 * @param context
	 * 
	 * @return
	 */
	public static String getMainId(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return "";
		}
		// Unlike getUserId, this returns the user entity's getId for every account type, f
		// included.
		return loginEntity.getAccountEntity().getUserEntity().getId();
	}
	/**
	 * 获取用户昵称
	 * 
	 * @param context 上下文
	 * 
	 * @return 用户昵称
	 */
	public static String getUserName(Context context)
	{
		LoginEntity loginEntity = getLoginEntity(context);
		if(loginEntity == null)
		{
			return "";
		}
		return loginEntity.getAccountEntity().getUserEntity().getName();
	}
}
