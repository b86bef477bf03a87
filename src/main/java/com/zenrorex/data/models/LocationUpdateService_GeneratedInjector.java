package com.zenrorex.data.models;

public interface LocationUpdateService_GeneratedInjector {
  /**
   * Takes an already created service and fills its injected fields.
   */
  void injectLocationUpdateService(LocationUpdateService locationUpdateService);
}
