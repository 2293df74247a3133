/*
 * Callbacks for a successful login, a user registration, and a registration as a teacher.
 */
package com.video.yx.edu.user.inner;

public interface RegisterSuccessInterface {

    /***
     * 登录成功
     */
    void loginSuccess();

    /***
     * 用户注册成功
     */
    void registerSuccess();

    /***
     * 用户注册成为老师身份
     */
    void registerRoleTeacherSuccess();
}
