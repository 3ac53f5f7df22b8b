// Stand-in for the maker's server entity library, which cannot be had: the app only names this type (ConstantLongLambda).
package com.torvifen.cassanova.mobile.commerce.entity.impl

class AppCustomerDeviceFidelitySalesPoint
