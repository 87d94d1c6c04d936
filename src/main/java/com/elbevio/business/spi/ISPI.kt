/*
 * Empty marker interface that bounds the types getImplementation can load and cache.
 */
package com.elbevio.business.spi

interface ISPI
