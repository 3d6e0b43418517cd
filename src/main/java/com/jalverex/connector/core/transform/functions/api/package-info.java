/**
 * Makes parameters, return values and fields in this package non-null by default, unless marked
 * nullable.
 */
@NonNullApi
@NonNullFields
package com.jalverex.connector.core.transform.functions.api;

import org.springframework.lang.NonNullApi;
import org.springframework.lang.NonNullFields;
