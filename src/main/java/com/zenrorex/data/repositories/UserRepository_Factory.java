package com.zenrorex.data.repositories;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.auth.FirebaseAuth;
import com.zenrorex.data.datasources.DataSourceInterface;
import com.zenrorex.data.network.RestApiInterface;
import com.zenrorex.data.tracking.TrackerInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<RestApiInterface> restApiInterfaceProvider;

  private final Provider<DataSourceInterface.Local> localDataSourceProvider;

  private final Provider<DataSourceInterface.Remote> remoteDataSourceProvider;

  private final Provider<TrackerInterface> trackerProvider;

  public UserRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<DataSourceInterface.Local> localDataSourceProvider,
      Provider<DataSourceInterface.Remote> remoteDataSourceProvider,
      Provider<TrackerInterface> trackerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.restApiInterfaceProvider = restApiInterfaceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UserRepository get() {
    // The six providers are resolved left to right in this fixed order. If one throws, the ones
    // before it have already been obtained and construction stops.
    return newInstance(dataStoreProvider.get(), firebaseAuthProvider.get(), restApiInterfaceProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), trackerProvider.get());
  }

  public static UserRepository_Factory create(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<RestApiInterface> restApiInterfaceProvider,
      Provider<DataSourceInterface.Local> localDataSourceProvider,
      Provider<DataSourceInterface.Remote> remoteDataSourceProvider,
      Provider<TrackerInterface> trackerProvider) {
    return new UserRepository_Factory(dataStoreProvider, firebaseAuthProvider, restApiInterfaceProvider, localDataSourceProvider, remoteDataSourceProvider, trackerProvider);
  }

  /**
   * Parameter order mirrors the UserRepository constructor. Local and remote data sources are
   * sibling types under DataSourceInterface, so both argument slots must follow that order
   * exactly. Any change to the constructor's parameters must be repeated here, in get() and in
   * create().
   */
  public static UserRepository newInstance(DataStore<Preferences> dataStore,
      FirebaseAuth firebaseAuth, RestApiInterface restApiInterface,
      DataSourceInterface.Local localDataSource, DataSourceInterface.Remote remoteDataSource,
      TrackerInterface tracker) {
    return new UserRepository(dataStore, firebaseAuth, restApiInterface, localDataSource, remoteDataSource, tracker);
  }
}
