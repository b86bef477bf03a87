package com.zenrorex.data.repositories;

import com.zenrorex.data.network.RestApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadRepository_Factory implements Factory<FileUploadRepository> {
  private final Provider<RestApiInterface> apiServiceProvider;

  public FileUploadRepository_Factory(Provider<RestApiInterface> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FileUploadRepository get() {
    // The REST API is resolved on every get(). Each repository keeps whichever instance the
    // provider returned at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static FileUploadRepository_Factory create(
      Provider<RestApiInterface> apiServiceProvider) {
    return new FileUploadRepository_Factory(apiServiceProvider);
  }

  public static FileUploadRepository newInstance(RestApiInterface apiService) {
    return new FileUploadRepository(apiService);
  }
}
