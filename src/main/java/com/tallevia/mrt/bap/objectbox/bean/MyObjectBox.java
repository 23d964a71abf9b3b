/*
 * Assembles an ObjectBox model for two entities, BapAction and BapModel, as a byte array and
 * passes it to a new b_2. builder() first calls getModel(), which walks a d_2 through each entity
 * and its named properties. Each property is tagged with a number and a long. The resulting b_2
 * then receives the BapAction_ and BapModel_ instances in that order and is returned.
 */
package com.tallevia.mrt.bap.objectbox.bean;

import io.objectbox.b_2;
import io.objectbox.d_2;

public class MyObjectBox {
    public static b_2 builder() {
        // A new d_2 and byte array are built on every call, so each builder() call gets its own
        // b_2 and model bytes.
        b_2 builder = new b_2(getModel());
        // BapAction_ goes in before BapModel_, the same order in which getModel() describes the
        // entities.
        builder.a(BapAction_.__INSTANCE);
        builder.a(BapModel_.__INSTANCE);
        return builder;
    }

    // Builds the serialized model of the BapAction and BapModel entities with their property ids and uids.
    private static byte[] getModel() {
        d_2 modelBuilder = new d_2();
        // This number and long are the same pair later given to the BapModel entity in its own
        // a(2, ...) call.
        modelBuilder.a(2, 2375089062531961526L);
        modelBuilder.b(0, 0L);
        modelBuilder.c(0, 0L);
        d_2.a_2 entityBuilder = modelBuilder.a("BapAction");
        entityBuilder.a(1, 2907878261216040079L);
        // The 6 here is one above the highest property number, 5, used below; BapAction's
        // properties use numbers 1, 2, 3 and 5.
        entityBuilder.b(6, 4027535903896454653L);
        entityBuilder.a(1);
        d_2.b_2 propertyBuilder = entityBuilder.a("id", 6);
        propertyBuilder.a(1, 6261091754970459038L);
        propertyBuilder.a(5);
        d_2.b_2 propertyBuilder2 = entityBuilder.a("bapActionType", 5);
        propertyBuilder2.a(2, 8625846194502918341L);
        propertyBuilder2.a(4);
        d_2.b_2 propertyBuilder3 = entityBuilder.a("bapInfo", 9);
        propertyBuilder3.a(3, 2584771511925045993L);
        d_2.b_2 propertyBuilder4 = entityBuilder.a("happenedTime", 9);
        propertyBuilder4.a(5, 5647450021055155829L);
        entityBuilder.b();
        d_2.a_2 entityBuilder2 = modelBuilder.a("BapModel");
        entityBuilder2.a(2, 2375089062531961526L);
        // This pair equals the one given to the account property at the end of this entity: number
        // 14 with the same long.
        entityBuilder2.b(14, 2540354284878978794L);
        entityBuilder2.a(1);
        d_2.b_2 propertyBuilder5 = entityBuilder2.a("id", 6);
        propertyBuilder5.a(1, 7913537842218283603L);
        propertyBuilder5.a(5);
        d_2.b_2 propertyBuilder6 = entityBuilder2.a("bapAction", 9);
        propertyBuilder6.a(2, 440659244442732844L);
        d_2.b_2 propertyBuilder7 = entityBuilder2.a("networkType", 9);
        propertyBuilder7.a(3, 594559177687779447L);
        d_2.b_2 propertyBuilder8 = entityBuilder2.a("appName", 9);
        propertyBuilder8.a(4, 2016490005855862564L);
        d_2.b_2 propertyBuilder9 = entityBuilder2.a("packageName", 9);
        propertyBuilder9.a(5, 2935617649638235139L);
        d_2.b_2 propertyBuilder10 = entityBuilder2.a("appVersion", 9);
        propertyBuilder10.a(6, 7540505986773343911L);
        d_2.b_2 propertyBuilder11 = entityBuilder2.a("deviceNo", 9);
        propertyBuilder11.a(7, 7029368832072520071L);
        d_2.b_2 propertyBuilder12 = entityBuilder2.a("systemVersion", 9);
        propertyBuilder12.a(8, 4152870460915559250L);
        d_2.b_2 propertyBuilder13 = entityBuilder2.a("deviceCompany", 9);
        propertyBuilder13.a(9, 5700302417403049613L);
        d_2.b_2 propertyBuilder14 = entityBuilder2.a("deviceType", 9);
        propertyBuilder14.a(10, 514057180181924458L);
        d_2.b_2 propertyBuilder15 = entityBuilder2.a("accountName", 9);
        propertyBuilder15.a(11, 6128613849531702478L);
        // evnType takes number 13 while the following systemType takes 12, so property numbers do
        // not follow declaration order.
        d_2.b_2 propertyBuilder16 = entityBuilder2.a("evnType", 9);
        propertyBuilder16.a(13, 6266411939763522406L);
        d_2.b_2 propertyBuilder17 = entityBuilder2.a("systemType", 9);
        propertyBuilder17.a(12, 272271757540701499L);
        d_2.b_2 propertyBuilder18 = entityBuilder2.a("account", 9);
        propertyBuilder18.a(14, 2540354284878978794L);
        entityBuilder2.b();
        // The bytes are taken from the d_2 only after both entities have been fully described.
        return modelBuilder.a();
    }
}
