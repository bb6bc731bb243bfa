// Stand-in for ARouter: the JSON service type that generated injectors look up; none is provided.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
