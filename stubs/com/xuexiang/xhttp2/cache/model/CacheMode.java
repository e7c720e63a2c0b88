// Stand-in for XHttp2: DEFAULT asks for no cache of its own.
package com.xuexiang.xhttp2.cache.model;

public enum CacheMode {
  DEFAULT
}
