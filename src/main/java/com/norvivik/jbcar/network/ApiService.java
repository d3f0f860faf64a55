/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Each method maps a relative path
 * onto the base URL the Retrofit instance is built with. Each returns a Call that runs only when
 * the caller executes or enqueues it, and whose result is a BaseEntityRes wrapping the typed data.
 * GET methods pass a single value in the path. POST methods take a RequestBody the caller has
 * already built; all except login and getTaskList also take a path value.
 */
package com.norvivik.jbcar.network;

import com.norvivik.jbcar.beans.CarBean;
import com.norvivik.jbcar.beans.CarOnlineBean;
import com.norvivik.jbcar.beans.CompanyBean;
import com.norvivik.jbcar.beans.ControlBean;
import com.norvivik.jbcar.beans.IdBean;
import com.norvivik.jbcar.beans.MapBean;
import com.norvivik.jbcar.beans.MessageBean;
import com.norvivik.jbcar.beans.PosBean;
import com.norvivik.jbcar.beans.RoadBean;
import com.norvivik.jbcar.beans.RoadInfoBean;
import com.norvivik.jbcar.beans.TaskBean;
import com.norvivik.jbcar.beans.TimeBean;
import com.norvivik.jbcar.beans.UpdataBean;
import com.norvivik.jbcar.beans.UserBean;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;

public interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit resolves each one against the base URL's own path
     * rather than the host root.
     */
    @POST("user/login")
    Call<BaseEntityRes<UserBean>> login(@Body RequestBody body);

    /**
     * Retrofit URL-encodes the parameter before putting it in place of {parameter}, so special
     * characters in the value do not change the path.
     */
    @GET("car/map/get-map/{parameter}")
    Call<BaseEntityRes<MapBean>> getMap(@Path("parameter") String parameter);

    @GET("car/map/get-company-info/{parameter}")
    Call<BaseEntityRes<CompanyBean>> getCompany(@Path("parameter") String parameter);

    /**
     * Builder endpoints send the object in the body and a token in the path, and get back an
     * IdBean in data.
     */
    @POST("car/map/build/{token}")
    Call<BaseEntityRes<IdBean>> mapBuild(@Path("token") String token, @Body RequestBody body);

    @GET("car/point-pos/list/{parameter}")
    Call<BaseEntityRes<ArrayList<PosBean>>> posList(@Path("parameter") String parameter);

    @POST("car/point-pos/build/{token}")
    Call<BaseEntityRes<IdBean>> pointBuild(@Path("token") String token, @Body RequestBody body);

    @POST("car/point-pos/name/valid/{token}")
    Call<BaseEntityRes<String>> pointName(@Path("token") String token, @Body RequestBody body);

    /**
     * Like login, this sends only a body, so every filter or paging value for the list travels
     * inside it.
     */
    @POST("car/tsk/list")
    Call<BaseEntityRes<ArrayList<TaskBean>>> getTaskList(@Body RequestBody body);

    @GET("car/app/msg/list/{parameter}")
    Call<BaseEntityRes<ArrayList<MessageBean>>> getMessage(@Path("parameter") String parameter);

    /**
     * Takes a path value plus a body like the token endpoints, but the path segment here is named
     * parameter.
     */
    @POST("car/app/msg/set-state/{parameter}")
    Call<BaseEntityRes<String>> msgSetState(@Path("parameter") String parameter, @Body RequestBody body);

    @GET("car/app/version-info/{parameter}")
    Call<BaseEntityRes<UpdataBean>> getVersion(@Path("parameter") String parameter);

    @GET("car/list/{parameter}")
    Call<BaseEntityRes<ArrayList<CarBean>>> getCarList(@Path("parameter") String parameter);

    @GET("totality/car/info/{parameter}")
    Call<BaseEntityRes<CarOnlineBean>> getCarOnline(@Path("parameter") String parameter);

    @GET("car/monitor/info/{parameter}")
    Call<BaseEntityRes<ControlBean>> monitor(@Path("parameter") String parameter);

    @GET("app/car/recordMap/{parameter}")
    Call<BaseEntityRes<String>> recordMap(@Path("parameter") String parameter);

    @GET("app/car/recordPoint/{parameter}")
    Call<BaseEntityRes<String>> recordPoint(@Path("parameter") String parameter);

    @POST("car/path/build/{token}")
    Call<BaseEntityRes<IdBean>> pathBuild(@Path("token") String token, @Body RequestBody body);

    @POST("car/path/uid/name/{token}")
    Call<BaseEntityRes<String>> pathName(@Path("token") String token, @Body RequestBody body);

    @GET("car/tsk/path/list/{parameter}")
    Call<BaseEntityRes<ArrayList<RoadBean>>> getPathList(@Path("parameter") String parameter);

    @POST("car/tsk/path/detailex/{token}")
    Call<BaseEntityRes<RoadInfoBean>> getPathDetail(@Path("token") String token, @Body RequestBody body);

    @GET("app/car/supply/{parameter}")
    Call<BaseEntityRes<String>> supply(@Path("parameter") String parameter);

    @GET("app/car/endTask/{parameter}")
    Call<BaseEntityRes<String>> endTask(@Path("parameter") String parameter);

    @POST("car/tsk/create/{token}")
    Call<BaseEntityRes<String>> createTask(@Path("token") String token, @Body RequestBody body);

    @POST("car/app/stop-task/{token}")
    Call<BaseEntityRes<String>> stopTask(@Path("token") String token, @Body RequestBody body);

    @GET("car/work/duration/{parameter}")
    Call<BaseEntityRes<TimeBean>> workTime(@Path("parameter") String parameter);
}
