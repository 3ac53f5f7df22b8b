/*
 * Wraps the shared cart repository and declares no other members.
 */
package com.torvifen.mc.repository.mc

class McCreateOrderRepository(val cartRepository: McCartRepository)
