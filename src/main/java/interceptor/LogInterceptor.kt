package interceptor

/** The HTTP client's request logging: OkHttp's logging interceptor. */
typealias LogInterceptor = okhttp3.logging.HttpLoggingInterceptor
