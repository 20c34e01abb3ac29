/*
 * Empty package-private class with no members or behavior.
 */
package com.calravo.www.calravo.app_base;

class EmptyHolder {
}
