// Stands in for the game's DamageSource: what a kill deals.
package net.minecraft;

public class class_1282 {
}
