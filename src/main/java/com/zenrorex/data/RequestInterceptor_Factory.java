package com.zenrorex.data;

import com.zenrorex.data.models.DataStoreLocationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider again, so interceptors share one DataStoreLocationStorage only if
 * that provider returns the same instance.
 */
public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<DataStoreLocationStorage> locationProvider;

  public RequestInterceptor_Factory(Provider<DataStoreLocationStorage> locationProvider) {
    this.locationProvider = locationProvider;
  }

  @Override
  public RequestInterceptor get() {
    return newInstance(locationProvider.get());
  }

  public static RequestInterceptor_Factory create(
      Provider<DataStoreLocationStorage> locationProvider) {
    return new RequestInterceptor_Factory(locationProvider);
  }

  public static RequestInterceptor newInstance(DataStoreLocationStorage location) {
    return new RequestInterceptor(location);
  }
}
