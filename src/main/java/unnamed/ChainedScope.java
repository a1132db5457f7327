/*
 * Presents an ordered array of member scopes as one MemberScope. Function, variable and descriptor
 * queries go to every scope and are merged with ScopeUtilsKt.concat, with shortcuts when there are
 * zero or one scopes. Function and variable names are unioned into insertion-ordered sets.
 * Classifier lookup returns the first classifier that is not an expect declaration, and falls back
 * to the first expect one. Factory.create flattens nested ChainedScope instances and drops the
 * MemberScope.Empty.INSTANCE singleton before createFromList decides between Empty, the lone scope
 * itself, or a new ChainedScope.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeKt;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Combines several member scopes into one; lookups go through each scope in order.
 */
public final class ChainedScope implements MemberScope {
   /**
    * Shared Factory instance; the null argument picks the DefaultConstructorMarker overload, which
    * only delegates to the no-argument constructor.
    */
   public static final ChainedScope.Factory factory = new ChainedScope.Factory(null);
   /**
    * Debug label only: toString returns it unchanged, and no lookup reads it.
    */
   public final String name;
   /**
    * Lookup order follows this array, and getContributedClassifier gives earlier scopes priority. The
    * array is stored as passed, not copied.
    */
   public final MemberScope[] scopes;

   public ChainedScope(String name, MemberScope[] scopes) {
      this.name = name;
      this.scopes = scopes;
   }

   /**
    * Overload whose marker argument is ignored; createFromList calls it with null, so it behaves
    * exactly like the two-argument constructor.
    */
   public ChainedScope(String name, MemberScope[] scopes, DefaultConstructorMarker marker) {
      this(name, scopes);
   }

   /**
    * Hands back the live backing array, not a copy; Factory.create uses it to splice a nested
    * chain's scopes into a new list instead of nesting one chain inside another.
    */
   public static final MemberScope[] scopesOf(ChainedScope scope) {
      return scope.scopes;
   }

   /**
    * Zero scopes give an empty list, and one scope returns that scope's own collection directly
    * without going through concat. Two or more are merged in array order.
    */
   @Override
   public Collection<SimpleFunctionDescriptor> getContributedFunctions(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      Collection result;
      switch(this.scopes.length) {
      case 0:
         result = CollectionsKt.emptyList();
         break;
      case 1:
         result = this.scopes[0].getContributedFunctions(name, location);
         break;
      default:
         // Starts as null and is folded through ScopeUtilsKt.concat. If it is still null after the
         // loop, an empty collection is returned instead.
         result = null;
         for (MemberScope scope : this.scopes) {
            result = ScopeUtilsKt.concat(result, scope.getContributedFunctions(name, location));
         }

         if (result == null) {
            result = SetsKt.emptySet();
         }
      }

      return result;
   }

   /**
    * Same zero, one and many shape as getContributedFunctions, applied to property descriptors.
    */
   @Override
   public Collection<PropertyDescriptor> getContributedVariables(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      Collection result;
      switch(this.scopes.length) {
      case 0:
         result = CollectionsKt.emptyList();
         break;
      case 1:
         result = this.scopes[0].getContributedVariables(name, location);
         break;
      default:
         result = null;
         // Each scope's properties are folded into the running result in array order, the same way
         // functions are.
         for (MemberScope scope : this.scopes) {
            result = ScopeUtilsKt.concat(result, scope.getContributedVariables(name, location));
         }

         if (result == null) {
            result = SetsKt.emptySet();
         }
      }

      return result;
   }

   @Override
   public Set<Name> getFunctionNames() {
      // A LinkedHashSet keeps first-seen order across the scopes and holds a name only once even
      // when several scopes declare it.
      LinkedHashSet names = new LinkedHashSet<>();
      for (MemberScope scope : this.scopes) {
         CollectionsExtensionsKt.addAllIterable(names, scope.getFunctionNames());
      }

      return names;
   }

   @Override
   public Set<Name> getVariableNames() {
      // Same ordered, duplicate-free union as getFunctionNames, built from each scope's variable
      // names.
      LinkedHashSet names = new LinkedHashSet<>();
      for (MemberScope scope : this.scopes) {
         CollectionsExtensionsKt.addAllIterable(names, scope.getVariableNames());
      }

      return names;
   }

   /**
    * Example: with scopes [A, B] where A holds an expect X and B an ordinary X, B's X is returned;
    * if B had no X, A's expect X would be returned instead.
    */
   @Override
   public ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      // Keeps only the first expect classifier seen, so a later expect match from another scope
      // cannot replace it.
      ClassifierDescriptor fallback = null;

      for (MemberScope scope : this.scopes) {
         ClassifierDescriptor candidate = scope.getContributedClassifier(name, location);
         if (candidate != null) {
            // Deferred classifiers are only used when no other scope provides one.
            if (candidate instanceof ClassifierDescriptorWithTypeParameters && ((ClassifierDescriptorWithTypeParameters) candidate).isExpect()) {
               if (fallback == null) {
                  fallback = candidate;
               }
               continue;
            }

            // The first classifier that is not an expect one ends the search, so later scopes are
            // not asked at all.
            return candidate;
         }
      }

      // Null only when no scope returned any classifier for the name.
      return fallback;
   }

   /**
    * Same zero, one and many shape as getContributedFunctions; both filters are passed unchanged
    * to every scope.
    */
   @Override
   public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
      Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
      Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
      Collection result;
      switch(this.scopes.length) {
      case 0:
         result = CollectionsKt.emptyList();
         break;
      case 1:
         result = this.scopes[0].getContributedDescriptors(kindFilter, nameFilter);
         break;
      default:
         result = null;
         for (MemberScope scope : this.scopes) {
            result = ScopeUtilsKt.concat(result, scope.getContributedDescriptors(kindFilter, nameFilter));
         }

         if (result == null) {
            result = SetsKt.emptySet();
         }
      }

      return result;
   }

   /**
    * Forwards the lookup to every scope in array order, including scopes that later return nothing
    * for the name.
    */
   @Override
   public void recordLookup(Name name, LookupLocation location) {
      for (MemberScope scope : this.scopes) {
         scope.recordLookup(name, location);
      }
   }

   /**
    * Delegates the union of classifier names to MemberScopeKt.flatMapClassifierNamesOrNull,
    * viewing the array as an Iterable, and returns its result unchanged.
    */
   @Override
   public Set<Name> getClassifierNames() {
      return MemberScopeKt.flatMapClassifierNamesOrNull(ArraysKt.asIterable(this.scopes));
   }

   @Override
   public String toString() {
      return this.name;
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Builds a scope from the given ones, skipping empty scopes and flattening nested chained scopes.
       */
      public final MemberScope create(String debugName, Iterable<? extends MemberScope> scopes) {
         // Example: create("x", [A, chain of B and C, Empty]) collects [A, B, C] and then builds
         // one chain of three scopes.
         Intrinsics.checkNotNullParameter(debugName, "debugName");
         Intrinsics.checkNotNullParameter(scopes, "scopes");
         // SmartList holds the flattened scopes before createFromList turns them into an array.
         SmartList flattened = new SmartList<>();

         for (MemberScope scope : scopes) {
            // Reference comparison with the Empty singleton; only that exact instance is skipped.
            if (scope != MemberScope.Empty.INSTANCE) {
               if (scope instanceof ChainedScope) {
                  // Only one level is spliced in: the nested chain's array is added element by
                  // element as it stands.
                  CollectionsExtensionsKt.addAllArray(flattened, ChainedScope.scopesOf((ChainedScope) scope));
                  continue;
               }
               flattened.add(scope);
            }
         }

         return this.createFromList(debugName, flattened);
      }

      public final MemberScope createFromList(String debugName, List<? extends MemberScope> scopes) {
         Intrinsics.checkNotNullParameter(debugName, "debugName");
         Intrinsics.checkNotNullParameter(scopes, "scopes");
         // The size picks the result: zero gives Empty, one gives the scope itself, and more give
         // a new chain.
         int size = scopes.size();
         MemberScope result;
         if (size != 0) {
            if (size != 1) {
               // toArray copies the list into a fresh array, so later changes to the list do not
               // reach the new scope.
               result = new ChainedScope(debugName, scopes.toArray(new MemberScope[0]), null);
            } else {
               // A single scope is returned unwrapped, so debugName is not kept anywhere in this
               // case.
               result = scopes.get(0);
            }
         } else {
            result = MemberScope.Empty.INSTANCE;
         }

         return result;
      }
   }
}
