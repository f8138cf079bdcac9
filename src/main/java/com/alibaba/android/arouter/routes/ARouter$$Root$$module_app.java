package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cpmmon", ARouter$$Group$$cpmmon.class);
    routes.put("dynamic", ARouter$$Group$$dynamic.class);
    routes.put("evaluating", ARouter$$Group$$evaluating.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("index", ARouter$$Group$$index.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("meipo", ARouter$$Group$$meipo.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("nim", ARouter$$Group$$nim.class);
    routes.put("persional", ARouter$$Group$$persional.class);
    routes.put("person", ARouter$$Group$$person.class);
    routes.put("register", ARouter$$Group$$register.class);
  }
}
