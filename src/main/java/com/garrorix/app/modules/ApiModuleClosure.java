/*
 * A Retrofit error handler that turns each RetrofitError into a GarrorixException through
 * GarrorixException.create, so Retrofit passes on the app's own exception type.
 */
package com.garrorix.app.modules;

import com.garrorix.app.data.api.exception.GarrorixException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

class ApiModuleClosure
  implements ErrorHandler
{
  ApiModuleClosure(ApiModule module)
  {
  }

  public Throwable handleError(RetrofitError error)
  {
    return GarrorixException.create(error);
  }
}
