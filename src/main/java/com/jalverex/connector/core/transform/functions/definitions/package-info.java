/**
 * Treats unannotated type usages in this package as non-null by default.
 */
@NullMarked
package com.jalverex.connector.core.transform.functions.definitions;

import org.jspecify.annotations.NullMarked;
