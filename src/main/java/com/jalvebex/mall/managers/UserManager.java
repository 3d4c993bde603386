/*
 * Keeps the signed-in User in a static cache and broadcasts user and login changes through two
 * RxJava PublishSubjects. getUser(Context) fills the cache on first use from a serialized string
 * in shared preferences, while setUser replaces it without saving or notifying anyone. The on...
 * methods push values to the matching as...Observable, and only current subscribers receive them,
 * since a PublishSubject replays nothing.
 */
package com.jalvebex.mall.managers;

import android.content.Context;

import com.jalvebex.mall.models.User;
import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

public class UserManager {
    private static volatile UserManager sInst;
    /**
     * Static, so every UserManager instance shares this one cached user, including instances made
     * through the public constructor.
     */
    public static User mUser;
    private static UserManager mUserManager;
    private PublishSubject<User> mMallManagerStatusObserver = null;
    private PublishSubject<Boolean> mLoginMallManagerStatusObserver = null;

    public UserManager() {
        this.mLoginMallManagerStatusObserver = PublishSubject.create();
        this.mMallManagerStatusObserver = PublishSubject.create();
    }

    public static UserManager getInstance() {
        if (null == sInst) {
            synchronized (UserManager.class) {
                if (null == sInst) {
                    sInst = new UserManager();
                }
            }
        }
        return sInst;
    }


    public User getUser(Context context) {
        // If the read fails, the errors are only printed and null is returned. mUser stays null,
        // so the next call tries again.
        if (null == mUser) {
            String userStr = SPUtils.getSharedStringData(context, "userToken");
            SerialUtils<User> serialUtils = new SerialUtils<>();
            try {
                mUser = serialUtils.deSerialization(userStr);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return mUser;
    }
    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        UserManager.mUser = user;
    }

    public void onStatusChange(User status) {
        this.mMallManagerStatusObserver.onNext(status);
    }

    public Observable<Boolean> asLoginManagerStatusObservable() {
        return this.mLoginMallManagerStatusObserver;
    }

    public void onLoginStatusChange(Boolean status) {
        this.mLoginMallManagerStatusObserver.onNext(status);
    }

    public Observable<User> asManagerStatusObservable() {
        return this.mMallManagerStatusObserver;
    }

    /**
     * Feeds the same subject as onStatusChange. Calling onLoginStatusChange(null) does not
     * compile, because both overloads match.
     */
    public void onLoginStatusChange(User user) {
        this.mMallManagerStatusObserver.onNext(user);
    }
}
