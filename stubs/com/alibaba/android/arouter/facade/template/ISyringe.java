// Stand-in for ARouter: what a <Class>$$ARouter$$Autowired injector implements.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
